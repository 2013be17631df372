/*
 * Hosts a form for filing a production-change request that must carry between one and five
 * pictures. On start it asks the presenter for step data, and the first returned operator becomes
 * the top-bar submit action. After the form is validated and confirmed, every picked picture is
 * uploaded on its own. The presenter calls back once per upload, and the request is sent only when
 * the number of returned URLs matches the number of pictures. picList is shared by the adapter,
 * the pickers and the submit path, and it always ends with a "+" tile.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.bridalor.kisstools.utils.DeviceUtil
import com.drarenex.mt_home.adapter.PicAdapter
import com.drarenex.mt_home.databinding.ActivityProductionchangeEditBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProductionChangeEditContract
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeJointReView
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import com.drarenex.mt_home.mvp.model.SEQKoukuanFileBean
import com.drarenex.mt_home.mvp.presenter.ProductionChangeEditPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

class ProductionChangeEditActivity :
    BaseMVPActivity<IProductionChangeEditContract.View, ProductionChangeEditPresenter>(),
    IProductionChangeEditContract.View {
    private lateinit var binding: ActivityProductionchangeEditBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Set from the first step operator in getDataByIdSuccess and sent as iOptId; stays 0 if no
     * operator came back.
     */
    private var lastStepId = 0

    /**
     * Holds picked picture Uris followed by the "+" add tile as its last element, so the picture
     * count is size - 1.
     */
    private var picList = ArrayList<Any>()
    private lateinit var picAdapter: PicAdapter
    private var photoUri: Uri? = null
    /**
     * Collects uploaded file URLs in the order the upload callbacks arrive, which need not match
     * picList order.
     */
    private var fileUrlList = ArrayList<String>()

    override fun getViewBinding(): ViewBinding {
        return ActivityProductionchangeEditBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductionChangeEditPresenter {
        return ProductionChangeEditPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityProductionchangeEditBinding
        // The recycler view comes from an included layout, so it is reached through a second
        // binding on the same root view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("风险评估申请").setLeftClickListener { finish() }
        //选图
        picAdapter = PicAdapter(this, picList)
        picAdapter.setOnAdapterListener(object : PicAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        //添加 LayoutManager
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        includeBinding.recyclerView.layoutManager = linearLayoutManager
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(5))
        includeBinding.recyclerView.adapter = picAdapter
        // Seeds the list with only the "+" tile, which the launchers and submitDialog count on
        // being the last element.
        picList.clear()
        picList.add("+")
        picAdapter.notifyDataSetChanged()

        val user = MTHomeApplication.getUser()
        // Asks for the record with ID "0" on behalf of the logged-in user; getUser() must be
        // non-null here or the !! throws.
        val params = mapOf(
            "ID" to "0",
            "iAttUserId" to user!!.userid
        )
        mPresenter!!.getDataById(params)
    }

    override fun getDataByIdSuccess(response: ProductionChangeData?) {
        // The submit action only appears once a step operator arrives, so without one the form
        // cannot be submitted.
        if (response!!.CommonView!!.LstStepOperator!!.isNotEmpty()) {
            response.CommonView!!.LstStepOperator!![0].apply {
                lastStepId = ID
                // Existing actions are cleared first, so a repeated response replaces the button
                // instead of adding a second one.
                binding.topbar.removeAllActions()
                binding.topbar.addAction(object : TitleBar.TextAction(cName) {
                    override fun performAction(view: View) {
                        submitDialog()
                    }
                })
            }
        }
    }

    override fun submitSuccess(response: String?) {
        toastShow("提交成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun uploadImageSuccess(response: String?) {
        fileUrlList.add(response!!)
        // Fires once the last upload returns; for example, with 3 pictures picList has size 4, so
        // the request is built on the third URL.
        if (fileUrlList.size == picList.size - 1) {
            val vm = ProductionChangeVM()
            vm.ID = 0
            vm.iOptId = lastStepId
            vm.cReason = binding.txtReason.text.toString()
            val user = MTHomeApplication.getUser()
            // The user id is a string and is parsed to Int here; a non-numeric id throws.
            vm.iAttUserId = user!!.userid.toInt()
            vm.iInside = if (binding.chkInside.isChecked) 1 else 0
            vm.iCustomerDescription = if (binding.chkCustomerDescription.isChecked) 1 else 0
            vm.cHostFactory = binding.txtHostFactory.text.toString()
            vm.cBISMT = binding.txtBISMT.text.toString()
            vm.cSpecifications = binding.txtSpecifications.text.toString()
            vm.cDepartment = binding.txtDepartment.text.toString()
            vm.cOffice = binding.txtOffice.text.toString()
            vm.cApplicant = binding.txtApplicant.text.toString()
            vm.cChangeBefore = binding.txtChangeBefore.text.toString()
            vm.cChangeAfter = binding.txtChangeAfter.text.toString()
            vm.ProcessView = ProductionChangeJointReView()
            vm.LstPic = ArrayList()
            // Each URL becomes a file entry whose first value is 0, in the order the uploads
            // finished.
            for (url in fileUrlList) {
                vm.LstPic!!.add(SEQKoukuanFileBean(0, url))
            }
            mPresenter!!.submit(vm)
        }
    }

    private fun submitDialog() {
        // Checks run in order and stop at the first empty field, so only one message shows at a
        // time.
        if (binding.txtHostFactory.text.toString().isEmpty()) {
            toastShow("请输入主机厂")
            return
        }
        if (binding.txtReason.text.toString().isEmpty()) {
            toastShow("请输入更改原因描述")
            return
        }
        if (binding.txtChangeBefore.text.toString().isEmpty()) {
            toastShow("请输入生产流程更改前")
            return
        }
        if (binding.txtChangeAfter.text.toString().isEmpty()) {
            toastShow("请输入生产流程更改后")
            return
        }
        // A size of 1 means only the "+" tile is present, so no picture has been picked.
        if (picList.size == 1) {
            toastShow("请上传图片")
            return
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交申请吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _: MaterialDialog, _: DialogAction ->
                submit()
            }
            .show()
    }


    private fun submit() {
        // Cleared so the count in uploadImageSuccess starts from zero on each submit attempt.
        fileUrlList.clear()
        val pathList = ArrayList<Uri>()
        // Filters out the "+" tile, since only Uri entries are real pictures.
        for (item in picList) {
            if (item is Uri) {
                pathList.add(item)
            }
        }
        for (uri in pathList) {
            // Each picture is read through getBitmapFormUri, and its bytes are sent as a JPEG
            // body; a null result throws at the !!.
            val baos = MTHomeApplication().getBitmapFormUri(this, uri)
            val body =
                baos!!.toByteArray().toRequestBody("image/jpg".toMediaType())
            val params = mapOf(
                "token" to TokenUtils.getToken(),
                "fileType" to "0",
                "mainId" to "0"
            )
            mPresenter!!.uploadImage(params, body)
        }
    }

    private fun itemClick(position: Int) {
        if (picList[position] == "+") {
            // A size of 6 means five pictures plus the "+" tile, which is the upper limit.
            if (picList.size >= 6) {
                toastShow("图片数量最多不能超过5张")
                return
            }
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Index 0 is the camera item and index 1 is the album item, matching the order
                    // of the addItem calls below.
                    if (position == 0) {
                        checkPermissionCamera()
                    } else if (position == 1) {
                        showPhotoChoice()
                    }
                }
                .addItem("立即拍照")
                .addItem("从相册里选择")
                .build()
                .show()
        } else {
            // Tapping any picture opens a preview of all pictures, not just the tapped one.
            var photoUrlList = ArrayList<String>()
            for (item in picList) {
                if (item is Uri) {
                    photoUrlList.add(item.toString())
                }
            }
            val bundle = Bundle()
            bundle.putStringArrayList("picUrls", photoUrlList)
            startActivity(PicPreviewActivity::class.java, bundle)
        }
    }


    //动态申请权限
    private fun checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {//没有权限
            // Shows an explanation before the system prompt; if the user refuses either prompt,
            // nothing happens.
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog: MaterialDialog, _: DialogAction ->
                    RxPermissions(this)
                        .request(Manifest.permission.CAMERA) // 申请的权限
                        .subscribe {
                            if (it) {
                                //用户同意权限，执行我们的操作
                                openCamera()
                            }
                        }
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun openCamera() {
        //创建File对象,用于存储拍照后的图片
        val outputImage =
            File(
                externalCacheDir,
                "output_image" + DateTimeUtil.format(
                    DateTimeUtil.getNowDateTime(),
                    "yyyy-MM-ddHHmmss"
                ) + ".jpg"
            )
        // An existing file with the same timestamped name is replaced, so the camera writes into
        // an empty file.
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.fileprovider", outputImage)
        } else {
            Uri.fromFile(outputImage)
        }
        // 启动相机程序
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // photoUri is kept in a field because the result callback gets no URI back when
        // EXTRA_OUTPUT is set.
        makePhotoLauncher.launch(intent)

    }

    private fun showPhotoChoice() {
        val bundle = Bundle()
        // Limits the picker to the remaining slots; for example, with 2 pictures picList has size
        // 3, so 3 more may be chosen, giving 5 in total.
        bundle.putInt("maxChoiceNum", 6 - picList.size)
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }


    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private val choicePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data != null) {
                    // Removes the trailing "+" tile, appends the new pictures, then adds the tile
                    // back so it stays last.
                    picList.removeAt(picList.size - 1)
                    val uris = data.getStringArrayListExtra("photoUris")
                    // Throws if a result arrives without a "photoUris" extra.
                    for (uri in uris!!) {
                        picList.add(Uri.parse(uri))
                    }
                    picList.add("+")
                    picAdapter.notifyDataSetChanged()
                }
            }
        }

    private val makePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled capture leaves photoUri set, but the list is changed only on RESULT_OK.
            if (it.resultCode == RESULT_OK && photoUri != null) {
                picList.removeAt(picList.size - 1)
                picList.add(photoUri!!)
                picList.add("+")
                picAdapter.notifyDataSetChanged()
            }
        }

    /**
     * RecyclerView item间距
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        /*
       * 设置item的偏移量
       * */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The spacing is given in dp and converted to pixels, for example the 5 passed in
            // initView.
            val averageSpace = DeviceUtil.dp2px(space)
            outRect.left = 0
            outRect.top = 0
            outRect.bottom = 0
            // The last position is the "+" tile, so it gets no right gap and the row ends flush.
            if (parent.getChildLayoutPosition(view) == picList.size - 1) { //底部的item不需设置
                outRect.right = 0
                return
            }
            outRect.right = averageSpace
        }
    }


}
