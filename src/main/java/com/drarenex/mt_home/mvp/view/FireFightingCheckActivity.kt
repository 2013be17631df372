/*
 * Runs a fire-equipment inspection screen: the user scans an item's code, photographs it, and
 * submits a check record. A scan sends the code to the presenter's getById. getByIdSuccess then
 * stores the result in order and calls getData, which rebuilds the list. Submitting makes two
 * chained calls. uploadImage returns a string that uploadImageSuccess passes to doSaveCheck, and
 * saveCheckInfoSuccess then clears order for the next item. The photo view's tag is shared state:
 * an empty string means no photo, and "*" means a photo was taken.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityFirefightingCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IFireFightingCheckContract
import com.drarenex.mt_home.mvp.model.FireFightingDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.FireFightingCheckPresenter
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The presenter is built with this activity as its view, and every network result comes back
 * through the three success callbacks below.
 */
class FireFightingCheckActivity :
    BaseMVPActivity<IFireFightingCheckContract.View, FireFightingCheckPresenter>(),
    IFireFightingCheckContract.View {

    private lateinit var adapter: SettingAdapter
    private lateinit var binding: ActivityFirefightingCheckBinding
    /**
     * Bound to the same root as binding, because the RecyclerView lives in the included stateful
     * layout rather than directly in the activity layout.
     */
    private lateinit var includeBinding:LayoutRecyclerviewStatefulBinding
    /**
     * Null until a scan succeeds; getData, the photo button and submitDialog all branch on it.
     */
    private var order: FireFightingDTO? = null
    /**
     * Holds String section headers mixed with SetItemBean rows. The adapter keeps this same list,
     * so it is cleared and refilled in place, never replaced.
     */
    private val dataArray: MutableList<Any> = ArrayList()
    /**
     * Set by openCamera before the capture starts, then read after capture to show the image and
     * at submit time to read the bytes.
     */
    private var photoUri: Uri? = null

    override fun getViewBinding(): ActivityFirefightingCheckBinding {
        return ActivityFirefightingCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FireFightingCheckPresenter {
        return FireFightingCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding comes from getViewBinding, so it is always this binding type.
        binding = mBinding as ActivityFirefightingCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("消防器械点检").setLeftClickListener { finish() }.addAction(object :
            TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.setAdapter(adapter)

        binding.btnScan.setOnClickListener { checkPermission(0) }
        // The photo button is blocked only for an item already checked; with nothing scanned yet
        // it still opens the camera.
        binding.btnPhoto.setOnClickListener { if (order!=null && !order!!.isUnCheck) { toastShow("该器械已点检，无需重复点检") } else {
            checkPermission(1)
        } }

        // order is still null here, so the list shows the empty template.
        getData()
    }

    /**
     * The upload's response string is used as the photo URL of the check record, which makes this
     * the second step of submission.
     */
    override fun uploadImageSuccess(response: String) {
        doSaveCheck(response)
    }

    override fun getByIdSuccess(response: FireFightingDTO) {
        // The photo is cleared only when a different item is scanned. Rescanning the same id keeps
        // the photo already taken.
        if (order != null && order!!.id != response.id) {
            binding.imgPhoto.setImageResource(R.drawable.icon_empty)
            binding.imgPhoto.setTag("")
        }
        order = response
        getData()
    }

    override fun saveCheckInfoSuccess(response: String) {
        toastShow(response)
        // Resetting order makes getData also clear the photo and its tag, so the next item starts
        // empty.
        order = null
        getData()
    }

    /**
     * An unchecked item yields 11 entries (one header and ten rows). A checked item adds three
     * entries in front, for 14 in total; with order null the rows have empty values.
     */
    private fun getData() {
        dataArray.clear()
        if (order == null) {
            dataArray.add("消防器械信息")
            dataArray.add(SetItemBean("ID编号：", ""))
            dataArray.add(SetItemBean("编号：", ""))
            dataArray.add(SetItemBean("设备名称：", ""))
            dataArray.add(SetItemBean("型号：", ""))
            dataArray.add(SetItemBean("种类：", ""))
            dataArray.add(SetItemBean("配置部门：", ""))
            dataArray.add(SetItemBean("配置时间：", ""))
            dataArray.add(SetItemBean("启用日期：", ""))
            dataArray.add(SetItemBean("有效期：", ""))
            dataArray.add(SetItemBean("目前状态：", ""))
            binding.layoutTips.setVisibility(View.GONE)
            binding.imgPhoto.setImageResource(R.drawable.icon_empty)
            binding.imgPhoto.setTag("")
        } else {
            // When isUnCheck is false the item is already checked. The tips banner is shown, the
            // checker and time are listed, and the stored picture is loaded from picUrl.
            if (!order!!.isUnCheck) {
                binding.lblTips.setText("该器械已点检，无需重复点检")
                binding.layoutTips.setVisibility(View.VISIBLE)
                dataArray.add("该器械已点检，无需重复点检")
                dataArray.add(SetItemBean("点检人：", order!!.checkerName))
                // The check time is shown to the minute, e.g. 2024-01-05 09:30.
                var time = DateTimeUtil.format(order!!.checkDatetime, "yyyy-MM-dd HH:mm")
                dataArray.add(SetItemBean("点检时间：", time))
                var glideImageLoader = GlideImageLoaderForImagePicker()
                var uri = Uri.parse(order!!.picUrl)
                glideImageLoader.displayImage(this, uri, binding.imgPhoto)
            } else {
                binding.lblTips.setText("")
                binding.layoutTips.setVisibility(View.GONE)
            }
            dataArray.add("消防器械信息")
            dataArray.add(SetItemBean("ID编号：", order!!.id))
            dataArray.add(SetItemBean("编号：", order!!.code))
            dataArray.add(SetItemBean("设备名称：", order!!.name))
            dataArray.add(SetItemBean("型号：", order!!.model))
            dataArray.add(SetItemBean("种类：", order!!.type))
            dataArray.add(SetItemBean("配置部门：", order!!.deptName))
            dataArray.add(SetItemBean("配置时间：", order!!.configTime))
            dataArray.add(SetItemBean("启用日期：", order!!.startTime))
            dataArray.add(SetItemBean("有效期：", order!!.endTime))
            dataArray.add(SetItemBean("目前状态：", order!!.state))
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * A type of 0 means scan and 1 means camera; both need the CAMERA permission.
     */
    private fun checkPermission(type: Int) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            when (type) {
                0 -> scanCode()
                1 -> openCamera()
            }
        } else {
            requestPermission(type)
        }
    }

    /**
     * An explanation dialog is shown before the system prompt. Choosing the negative button, or
     * denying the system request, does nothing further.
     */
    private fun requestPermission(type: Int) {
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe {
                        if (it) {
                            when (type) {
                                0 -> scanCode()
                                1 -> openCamera()
                            }
                        }
                    }
            }.show()
    }

    private val scanCodeLauncher = registerForActivityResult(ScanContract()) {
        // contents is null when the scan is cancelled or times out; both null and empty results
        // are ignored.
        if (it.contents != null && it.contents.length > 0) {
            var map = mapOf(
                "id" to it.contents
            )
            // The scanned text is sent to the presenter as the item id.
            mPresenter!!.getById(map)
        }
    }

    private fun scanCode() {
        val options = ScanOptions()
        options.setCaptureActivity(ScanCodeActivity::class.java)
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt("请将二维码置于取景框内扫描")
        options.setCameraId(0)
        options.setBeepEnabled(true)
        options.setTimeout(60000) //设置Timeout measured in milliseconds
        options.setBarcodeImageEnabled(false)
        scanCodeLauncher.launch(options)
    }

    private val makePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On a cancelled capture the earlier image and tag are left as they were.
            if (it.resultCode == RESULT_OK) {
                if (photoUri != null) {
                    var glideImageLoader = GlideImageLoaderForImagePicker()
                    glideImageLoader.displayImage(this, photoUri!!, binding.imgPhoto)
                    // mark that a photo has been taken
                    binding.imgPhoto.setTag("*")
                }
            }
        }

    private fun openCamera() {
        // The timestamp keeps each capture in its own file, for example
        // output_image2024-01-05093000.jpg; two captures within the same second reuse the name,
        // which is why an existing file is deleted first.
        val outputImage: File = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-ddHHmmss") + ".jpg"
        )
        // A failure to create the file is only logged; the capture is still launched with its URI.
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, packageName + ".fileprovider", outputImage)
        } else {
            Uri.fromFile(outputImage)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    private fun submitDialog() {
        // The guards run in order: an item must be scanned, still unchecked, and have a photo
        // taken.
        if (order == null) {
            toastShow("请扫一扫设备二维码")
            return
        }
        if (!order!!.isUnCheck) {
            toastShow("该器械已点检，无需重复点检")
            return
        }
        // The tag is "" after a reset and "*" after a capture.
        if (binding.imgPhoto.getTag().toString().length == 0) {
            toastShow("请拍摄点检照片")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                var app = MTHomeApplication()
                // The photo is read back from photoUri and sent as an image/jpg request body.
                var bitmap = app.getBitmapFormUri(this, photoUri!!)
                var image = bitmap!!.toByteArray()

                val fileBody = image.toRequestBody("image/jpg".toMediaType())

                // The upload parameters carry the user's token with fixed values for fileType and
                // mainId.
                val map = mapOf("token" to TokenUtils.getToken(), "fileType" to "0", "mainId" to "0")
                mPresenter!!.uploadImage(map, fileBody)

            }.show()
    }

    private fun doSaveCheck(photoUrl: String) {
        // The record is keyed by checkId rather than id, and MTHomeApplication.user must be set by
        // this point.
        val map = mapOf(
            "id" to order!!.checkId,
            "checkerId" to MTHomeApplication.user!!.userid,
            "checkerName" to MTHomeApplication.user!!.name,
            "option1" to photoUrl
        )
        // The result arrives in saveCheckInfoSuccess, which shows the message and resets the
        // screen.
        mPresenter!!.saveCheckInfo(map)
    }

}
