/*
 * Collects an opinion for selected leaders (title, content, a real-name flag and up to five
 * photos) and submits it through the presenter. Submitting is two-stage: createOpinion runs first,
 * and only its success callback uploads the photos, one request per photo, using the returned
 * string as mainId. uploadImageSuccess counts the replies and closes the screen with RESULT_OK
 * once every photo is confirmed. opinionPicList is shared state for the adapter, the spacing
 * decoration and every result handler. It holds the photo Uris followed by a single "+" entry that
 * acts as the add button, and each handler keeps "+" as the last element.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.app.Activity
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
import com.drarenex.mt_home.databinding.ActivityOpinionAddBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOpinionAddContract
import com.drarenex.mt_home.mvp.model.OpinionVM
import com.drarenex.mt_home.mvp.presenter.OpinionAddPresenter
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

class OpinionAddActivity : BaseMVPActivity<IOpinionAddContract.View, OpinionAddPresenter>(), IOpinionAddContract.View {


    /**
     * Set by openCamera just before the camera is launched, and read back in makePhotoLauncher,
     * because the camera writes to this location rather than returning the image.
     */
    private var photoUri: Uri? = null
    /**
     * Comma-separated leader ids from OpinionGMSelectActivity; submitDialog blocks submission
     * while it is null or empty.
     */
    private var ids: String? = ""
    private lateinit var picAdapter: PicAdapter
    /**
     * Photo Uris plus a trailing "+" marker, so size - 1 is the number of photos. For example, two
     * photos give a size of 3.
     */
    private var opinionPicList = ArrayList<Any>()
    /**
     * Reset before each upload batch and incremented per successful upload.
     */
    private var picUpCount = 0
    private lateinit var binding: ActivityOpinionAddBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityOpinionAddBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): OpinionAddPresenter = OpinionAddPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityOpinionAddBinding
        // Binds the included RecyclerView layout against the activity's root view, so both
        // bindings refer to views in the same hierarchy.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("意见建议").setLeftClickListener{finish()}
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }

            })


        picAdapter = PicAdapter(this, opinionPicList)
        picAdapter.setOnAdapterListener(object : PicAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })



        //创建布局管理器
        val layoutManager = LinearLayoutManager(this)
//设置RecyclerView 布局
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        includeBinding.recyclerView.layoutManager = layoutManager
        //添加自定义分割线
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(5))
        includeBinding.recyclerView.adapter = picAdapter
        // Starts the list with only the "+" entry, so an empty form shows just the add button.
        opinionPicList.clear()
        opinionPicList.add("+")
        picAdapter.notifyDataSetChanged()

        binding.layoutLeader.setOnClickListener {
            startActivityForResult(activityResultLauncher, OpinionGMSelectActivity::class.java)
        }

    }

    @Throws(IOException::class)
    override fun createOpinionSuccess(response: String?) {
        // A size above 1 means at least one photo precedes the "+" marker.
        if(opinionPicList.size > 1){
            //上传图片
            val picList  = ArrayList<Uri>()
            // Keeps only Uri entries, which drops the "+" marker.
            for (i in opinionPicList){
                if(i is Uri) picList.add(i)
            }
            picUpCount = 0
            for (uri in picList){
                //读取图片数据，按jpg上传
                val bm = MTHomeApplication().getBitmapFormUri(this,uri)
                val bs = bm!!.toByteArray()
                val fileBody = bs.toRequestBody("image/jpg".toMediaType())
                mPresenter!!.uploadImage(mapOf(
                    "token" to TokenUtils.token,
                    "fileType" to "1",
                    "mainId" to response!!
                ),fileBody)
            }
        }else{
            //不用上传图片
            toastShow("提交成功")
            // With no photos, nothing remains to upload, so the screen finishes as soon as the
            // opinion is created.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun uploadImageSuccess(response: String?) {
        picUpCount ++
        if(picUpCount == (opinionPicList.size -1)){
            toastShow("提交成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    private fun submitDialog(){
        // Validation runs in order (leaders, title, content), and only the first missing field is
        // reported.
        if(ids.isNullOrEmpty()){
            toastShow("请选择查看领导")
            return
        }
        if(binding.txtTitle.text.isEmpty()){
            toastShow("请输入标题")
            return
        }
        if(binding.txtInfo.text.isEmpty()){
            toastShow("请输入意见建议内容")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交这条意见建议吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive(object :MaterialDialog.SingleButtonCallback{
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    doSubmit()
                }

            }).show()

    }

    private fun doSubmit(){
        val vm = OpinionVM()
        vm.token = TokenUtils.token
        vm.title = binding.txtTitle.text.toString()
        vm.opinionInfo = binding.txtInfo.text.toString()
        vm.realName = if(binding.chkRealName.isChecked) 1 else 0
        // Splits the comma-separated ids into the view model's gmIdList, one entry per selected
        // leader.
        for (i in ids!!.split(",")){
            vm.gmIdList.add(i)
        }
        mPresenter!!.createOpinion(vm)
    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            val data = it.data
            if(data != null){
                // Replaces any earlier selection entirely; the returned names are only displayed.
                ids = data.getStringExtra("ids")
                val names = data.getStringExtra("names")
                binding.lblLeader.text = names
            }
        }
    }


    //region 选择照片相关
    private fun itemClick(position: Int) {
        val act = opinionPicList[position]
        // Tapping the "+" entry adds a photo, while tapping any photo opens the preview.
        if (act == "+") {
            //添加
            if (opinionPicList.size >= 6) {
                toastShow("图片数量最多不能超过5张")
                return
            }
            //先底部菜单
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    when (position) {
                        0 -> {
                            //立即拍照
                            checkPermissionCamera()
                        }
                        1 -> {
                            //从相册里选择
                            showPhotoChoice()
                        }
                    }
                }
                .addItem("立即拍照")
                .addItem("从相册里选择")
                .build()
                .show()
        } else {
            // The preview receives every photo as a string, not only the tapped one.
            val picList  = ArrayList<String>()
            for (i in opinionPicList){
                if(i is Uri) picList.add(i.toString())
            }
            val bundle = Bundle()
            bundle.putStringArrayList("picUrls",picList)
            startActivity(PicPreviewActivity::class.java, bundle)
        }
    }

    private fun checkPermissionCamera(){
        // When the permission is already granted, the camera opens directly; otherwise an
        // explanation dialog is shown first.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //没有相机权限，提示用户，提供权限申明窗口
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // The system request is made only after the user agrees in the dialog. If
                        // permission is refused, no further action is taken.
                        RxPermissions(this@OpinionAddActivity)
                            .request(
                                Manifest.permission.CAMERA
                            )
                            .subscribe { granted ->
                                if (granted) {
                                    //用户允许了相机权限
                                    openCamera()
                                }
                            }
                        dialog.dismiss()
                    }
                }).show()
        } else {
            openCamera()
        }
    }

    /**
     * Creates a timestamped empty JPEG file in the external cache for the camera app to fill.
     */
    private fun openCamera(){
        //用户允许了相机权限
        //建立一个空的文件路径
        val outPutImage =
            File(
                externalCacheDir, "output_image" +
                        DateTimeUtil.format(
                            DateTimeUtil.getNowDateTime(),
                            "yyyy-MM-ddHHmmss"
                        ) + ".jpg"
            )
        try {
            // Deletes any file left at the same path before creating a fresh one. An IOException
            // here is only printed, and the camera is still launched.
            if (outPutImage.exists()) {
                outPutImage.delete()
            }
            outPutImage.createNewFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider", outPutImage
            )
        } else {
            photoUri = Uri.fromFile(outPutImage)
        }
        //启动照相界面
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            photoUri
        )
        makePhotoLauncher.launch(intent)
    }

    private val makePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // Removes the trailing "+", appends the new photo, and appends "+" again, so the marker
        // stays last.
        if (it.resultCode == Activity.RESULT_OK && photoUri != null) {
            opinionPicList.removeAt(opinionPicList.size-1)
            opinionPicList.add(photoUri!!)
            opinionPicList.add("+")
            picAdapter.notifyDataSetChanged()
        }
    }



    private fun showPhotoChoice(){
        val bundle = Bundle()
        // Limits the picker to the remaining slots. For example, with two photos the list size is
        // 3, so 6 - 3 = 3 more photos can be chosen, for a total of five.
        bundle.putInt("maxChoiceNum",6 - opinionPicList.size)
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java,bundle)
    }

    private val choicePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK && it.data != null){
            //去掉一个添加按钮
            opinionPicList.removeAt(opinionPicList.size - 1)
            // Each returned string is parsed back into a Uri and placed before the re-added "+"
            // marker.
            val photoUris = it.data!!.getStringArrayListExtra("photoUris")!!
            for (i in photoUris) {
                opinionPicList.add(Uri.parse(i))
            }
            opinionPicList.add("+")
            picAdapter.notifyDataSetChanged()
        }
    }


    //item右侧间距
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        /**
         * Gives every item a right gap of space dp converted to pixels, except the item at the
         * last position.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val spacePx = DeviceUtil.dp2px(space)
            outRect.left = 0// 不设置左边的间距
            outRect.top = 0// 不设置上间距
            outRect.bottom = 0//不设置下  间距
            //设置右边间距时，需要注意最后一个是 添加图片按钮，它的右边距没有间距
            if (parent.getChildLayoutPosition(view) == opinionPicList.size - 1) {
                outRect.right = 0
            } else {
                outRect.right = spacePx //设置右边的像素
            }
        }
    }
    //endregion



}
