/*
 * Runs an equipment spot-check screen. An equipment code comes from a barcode scan or a typed
 * dialog and is sent to the presenter. The presenter's callbacks fill the shared dataArray that
 * the adapter shows. Tapping a row sets its OK/NG result, a remark or a photo. A photo from the
 * camera or the picker is uploaded, and the returned URL is written to the row saved in uploadDto.
 * Submit turns every row into a SpotCheckVM and saves them, and saveRecordSuccess then resets the
 * screen.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SpotCheckAdapter
import com.drarenex.mt_home.databinding.ActivitySpotcheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISpotCheckContract
import com.drarenex.mt_home.mvp.model.SpotCheckDTO
import com.drarenex.mt_home.mvp.model.SpotCheckVM
import com.drarenex.mt_home.mvp.presenter.SpotCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SpotCheckActivity :
    BaseMVPActivity<ISpotCheckContract.View, SpotCheckPresenter>(),
    ISpotCheckContract.View {

    /**
     * Set in initView by casting mBinding, the base class's inflated binding from getViewBinding,
     * so it must not be read before initView runs.
     */
    private lateinit var binding: ActivitySpotcheckBinding
    /**
     * Binds the included stateful RecyclerView layout by looking up its ids under the activity
     * root, so no second inflation happens.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter: SpotCheckAdapter
    /**
     * The list shared by the adapter and submit. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter always sees the same instance.
     */
    private val dataArray = ArrayList<SpotCheckDTO>()
    /**
     * The content Uri that the camera writes into. makePhotoLauncher reads it when the capture
     * returns.
     */
    private var photoUri: Uri? = null

    override fun getViewBinding(): ViewBinding {
        return ActivitySpotcheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SpotCheckPresenter {
        return SpotCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivitySpotcheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        // The title-bar action opens a sheet: item 0 scans a code after a camera-permission check,
        // item 1 types it by hand.
        binding.topbar.setTitle("设备点检")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("设备号") {
                override fun performAction(view: View) {
                    BottomSheet.BottomListSheetBuilder(this@SpotCheckActivity)
                        .setTitle("选择")
                        .setOnSheetItemClickListener { dialog, _, position, _ ->
                            dialog.dismiss()
                            when (position) {
                                0 -> checkPermission()
                                1 -> inputCode()
                            }
                        }.addItem("扫一扫").addItem("手工输入")
                        .build().show()
                }
            })
        binding.btnSubmit.setOnClickListener {
            // Submitting needs an equipment code first; lblCode is filled only by a scan or manual
            // entry.
            if (binding.lblCode.text.toString().isEmpty()) {
                toastShow("请先用设备号检索数据")
                return@setOnClickListener
            }

            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    submit()
                }.show()
        }

        val context = this
        adapter = SpotCheckAdapter(context, dataArray)
        adapter.setOnAdapterListener(object : SpotCheckAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(context))
        includeBinding.recyclerView.adapter = adapter

        // Needs a signed-in user in MTHomeApplication.user; the !! throws if it is null.
        binding.lblUser.text = MTHomeApplication.user!!.name
    }

    override fun getCheckItemListSuccess(response: List<SpotCheckDTO>?) {
        // The list is cleared first, so an empty or null response leaves no rows from an earlier
        // code.
        dataArray.clear()

        if (response != null && response.isNotEmpty()) {

            for (item in response) {
                // Every fetched row starts as OK, so the user only has to touch the rows that
                // fail.
                item.result = "OK"
            }

            dataArray.addAll(response)
            adapter.notifyDataSetChanged()

            // The submit button is shown only while there are rows to send.
            binding.btnSubmit.visibility = View.VISIBLE
        } else {
            adapter.notifyDataSetChanged()

            binding.btnSubmit.visibility = View.GONE

            toastShow("未搜索到数据项！")
        }
    }

    /**
     * The row index from the last itemClick. submitPhoto reads it when an upload is confirmed, so
     * the last row tapped gets the photo.
     */
    private var thePosition = 0
    private var uploadDto: SpotCheckDTO? = null
    /**
     * The uploaded URL is written to the row captured in submitPhoto when the upload started.
     */
    override fun uploadImageSuccess(response: String?) {
        val dto = uploadDto ?: return
        uploadDto = null
        // The !! throws if the presenter reports success with a null URL.
        dto.photoUrl = response!!
        adapter.notifyDataSetChanged()
    }

    override fun saveRecordSuccess(response: String?) {
        // The presenter's message is shown before everything is reset for the next piece of
        // equipment.
        toastShow(response!!)

        // 提交成功后，清空所有数据
        binding.lblCode.setText("")
        binding.btnSubmit.visibility = View.GONE

        dataArray.clear()
        adapter.notifyDataSetChanged()
    }

    private fun itemClick(itemPosition: Int) {
        // The row object is captured here, so the remark dialogs below edit this exact DTO even if
        // the list is later reordered.
        var dto = dataArray[itemPosition]

        // Remembered so that submitPhoto knows which row the returned photo URL belongs to.
        thePosition = itemPosition

        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择点检结论")
            .setOnSheetItemClickListener { dialog, _, position, text ->
                dialog.dismiss()
                when (position) {
                    0 -> {
                        // The result is the sheet item's label, so the rows hold exactly "OK" or
                        // "NG". That is why case 3 compares against "NG".
                        dto.result = text!!
                        // Choosing OK wipes any remark written for an earlier NG.
                        dto.remark = ""
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        dto.result = text!!
                        adapter.notifyDataSetChanged()

                        // The dialog is prefilled with the current remark, so confirming without
                        // edits keeps it unchanged.
                        MaterialDialog.Builder(this)
                            .title("提示")
                            .content("请输入备注")
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(
                                "请输入备注",
                                dto.remark,
                                false
                            ) { dialog, input -> //输入框的回调
                                val inputString = input.toString() // 根据输入框，补充信息

                                dto.remark = inputString
                                adapter.notifyDataSetChanged()
                            }
                            .negativeText("取消")
                            .positiveText("确定")
                            .cancelable(true)
                            .show()
                    }
                    2 -> {
                        // Same remark dialog as the NG branch, but the result is left as it was.
                        MaterialDialog.Builder(this)
                            .title("提示")
                            .content("请输入备注")
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(
                                "请输入备注",
                                dto.remark,
                                false
                            ) { dialog, input -> //输入框的回调
                                val inputString = input.toString() // 根据输入框，补充信息

                                dto.remark = inputString
                                adapter.notifyDataSetChanged()
                            }
                            .negativeText("取消")
                            .positiveText("确定")
                            .cancelable(true)
                            .show()
                    }
                    3 -> {
                        // Photos can be attached only to a row marked NG.
                        if (dto.result != "NG") {
                            toastShow("上传照片只对NG项有效！")
                            return@setOnSheetItemClickListener
                        }

                        // This sheet has two items: item 0 takes a photo after a camera-permission
                        // check, item 1 opens the in-app picker.
                        BottomSheet.BottomListSheetBuilder(this)
                            .setTitle("")
                            .setOnSheetItemClickListener { dialog, _, position, _ ->
                                dialog.dismiss()
                                when (position) {
                                    0 -> checkPermissionCamera()
                                    1 -> showPhotoChoice()
                                }
                            }.addItem("立即拍照").addItem("从相册里选择")
                            .build().show()
                    }
                    4 -> {
                        // An empty photoUrl means no upload has finished for this row.
                        if (dto.photoUrl.isEmpty()) {
                            toastShow("该项暂未上传照片")
                            return@setOnSheetItemClickListener
                        }

                        val picUrls = ArrayList<String>()
                        picUrls.add(dto.photoUrl)

                        val bundle = Bundle()
                        bundle.putStringArrayList("picUrls", picUrls)
                        startActivity(PicPreviewActivity::class.java, bundle)

                    }
                }
            }
            .addItem("OK").addItem("NG").addItem("输入备注").addItem("上传照片").addItem("浏览照片")
            .build()
            .show()
    }

    private fun checkPermissionCamera() {
        val context = this
        // If the permission is already granted the camera opens at once. Otherwise an explanation
        // dialog comes first, and the camera opens only when the runtime request is granted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) openCamera()
        else MaterialDialog.Builder(context)
            .title("权限申请")
            .content("app需要使用相机权限，拍摄照片，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { dialog, _ ->
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { if (it) openCamera() }
                dialog.dismiss()
            }.show()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val makePhotoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Goes on only when the camera reported RESULT_OK and a target Uri was prepared; a
            // cancel does nothing.
            if (!(it.resultCode != Activity.RESULT_OK || photoUri == null)) {

                MaterialDialog.Builder(this)
                    .title("提示")
                    .content("确定要上传选定的照片？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive { _, _ ->
                        submitPhoto(photoUri!!)
                    }.show()
            }
        }
    private fun openCamera() {
        // externalCacheDir may be null when external storage is unavailable, and File then
        // resolves the name without a parent directory.
        val dir = externalCacheDir
        val outputImage = File(
            dir, "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )

        try {
            // The name is timestamped to the second, e.g. output_image2024-01-01120000.jpg. Any
            // same-named file is removed so the camera writes into a fresh, empty file.
            if (outputImage.exists()) outputImage.delete()
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
            this,
            packageName + ".fileprovider", outputImage
        ) else Uri.fromFile(outputImage)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The camera app writes the full image to EXTRA_OUTPUT instead of returning it in the
        // result Intent.
        makePhotoLauncher.launch(intent)
    }

    private val choicePhotoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val intent = it.data
            // A cancel or a missing result Intent skips the upload prompt.
            if (!(it.resultCode != RESULT_OK || intent == null)) {
                val arrayList: ArrayList<String>? =
                    intent.getStringArrayListExtra("photoUris")

                MaterialDialog.Builder(this)
                    .title("提示")
                    .content("确定要上传选定的照片？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive { _, _ ->
                        val pictureUrl = arrayList!![0]
                        val photoUri = Uri.parse(pictureUrl)
                        submitPhoto(photoUri)
                    }.show()
            }
        }

    private fun showPhotoChoice() {
        val bundle = Bundle()
        bundle.putInt("maxChoiceNum", 1)
        // The picker reports back through choicePhotoLauncher, which reads the "photoUris" string
        // list.
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }

    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
            if (result.contents != null && result.contents.isNotEmpty()) {
                binding.lblCode.setText(result.contents)

                val map: MutableMap<String, String> = mutableMapOf()
                map["code"] = result.contents

                // The item list comes back asynchronously through getCheckItemListSuccess.
                mPresenter!!.getCheckItemList(map)
            }
        }

    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
            scanCode()
        else requestPermission()
    }

    private fun requestPermission() {
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，用来扫一扫二维码，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { _, _ ->
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { if (it) scanCode() }
            }.show()
    }

    private fun submitPhoto(photoUri: Uri) {
        // The Uri is loaded into a bitmap and turned into bytes, which become the request body
        // posted with the token and form fields.
        val bitmap = MTHomeApplication().getBitmapFormUri(this, photoUri)

        val bytes = bitmap!!.toByteArray()

        val requestBody = bytes.toRequestBody("image/jpg".toMediaType())
        val map = mapOf(
            "token" to TokenUtils.token,
            "fileType" to "5",
            "mainId" to "0"
        )

        // Saves the target row now, before the call, so uploadImageSuccess writes the URL there.
        // getOrNull gives null if the list has since shrunk, and the success is then ignored.
        uploadDto = dataArray.getOrNull(thePosition)
        mPresenter!!.uploadImage(map, requestBody)
    }

    private fun scanCode() {
        val options = ScanOptions()
        options.setCaptureActivity(ScanCodeActivity::class.java)  // 通过该Activity可以修改扫描界面的一些样式
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)  // 扫码的类型，可选：一维码，二维码，一/二维码
        options.setPrompt("请将条形码置于取景框内扫描")
        options.setCameraId(0) // 前置或者后置摄像头
        options.setBeepEnabled(true)
        // 60000 ms, so the scanner closes itself after one minute without a result.
        options.setTimeout(60000) // 扫码超时的自动关闭，单位为毫秒
        options.setBarcodeImageEnabled(true) // 是否保留扫码成功时候的图片
        barcodeLauncher.launch(options)
    }

    private fun inputCode() {
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(
                "请输入",
                "",
                false
            ) { dialog, input -> //输入框的回调
                val inputString = input.toString() // 根据输入框，补充信息

                // The typed code goes through the same lookup as a scanned one.
                binding.lblCode.setText(inputString)

                val map: MutableMap<String, String> = mutableMapOf()
                map["code"] = inputString

                mPresenter!!.getCheckItemList(map)
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    private fun submit() {

        // One SpotCheckVM per row, stamped with the current user and the code in lblCode.
        val records = ArrayList<SpotCheckVM>()
        for (item in dataArray) {
            // The first row with an empty result stops the whole submit, so nothing is sent for
            // partial data.
            if (item.result.isEmpty()) {
                toastShow("请选择第${item.orderIndex}行的点检结论！")
                return
            }

            val vm = SpotCheckVM()
           vm.user =  MTHomeApplication.user!!.name
           vm.userId = MTHomeApplication.user!!.userid

            vm.code = binding.lblCode.text.toString()
            vm.orderIndex = item.orderIndex
            vm.dept = item.dept
            vm.checkItem = item.checkItem

            vm.result = item.result
            vm.processName = item.processName
            vm.remark = item.remark
            vm.photoUrl = item.photoUrl

            records.add(vm)
        }

        // An empty dataArray is passed on as an empty list. On success, saveRecordSuccess clears
        // the screen.
        mPresenter!!.saveRecord(records)

    }

}
