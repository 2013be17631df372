/*
 * A screen that creates or edits a 5S inspection record. It collects a photo from the camera or
 * the gallery, an area, a remark, a category, one main director and a list of extra directors,
 * then sends them through the presenter. When an "orderId" extra is given, initView asks the
 * presenter for the stored record, and getDailyCheckInfoSuccess fills the form from it. The view
 * tags carry state between steps: imgPic.tag holds a newly picked image URI, lblDirector.tag holds
 * a newly chosen main director's user id, and lblClass.tag holds the category id. After
 * createDailyCheckSuccess, the new photo is uploaded if one was picked, and uploadImageSuccess
 * closes the screen with RESULT_OK.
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
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.DailyCheckCreateDirectorAdapter
import com.drarenex.mt_home.databinding.ActivityDailyCheckCreateBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IDailyCheckCreateContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean
import com.drarenex.mt_home.mvp.model.DailyCheckSubBean
import com.drarenex.mt_home.mvp.model.DailyCheckTypeBean
import com.drarenex.mt_home.mvp.presenter.DailyCheckCreatePresenter
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker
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

//5S检查登记界面
class DailyCheckCreateActivity:BaseMVPActivity<IDailyCheckCreateContract.View,DailyCheckCreatePresenter>(),
    IDailyCheckCreateContract.View {

    /**
     * Cast from mBinding in initView; it is lateinit, so nothing may touch it before initView
     * runs.
     */
    private lateinit var binding:ActivityDailyCheckCreateBinding

    /**
     * Bound to the same root view as binding, so it reaches the included list and its stateful
     * empty/content layout.
     */
    private lateinit var includeBinding:LayoutRecyclerviewStatefulBinding

    /**
     * Extra (non-main) directors, shared by reference with the adapter, so every change here must
     * be followed by a notify call. Entries with a non-empty id came from the loaded record;
     * submit sends only entries whose id is empty.
     */
    private val dataArray:ArrayList<DailyCheckDirectorMan> = ArrayList()

    private lateinit var adapter:DailyCheckCreateDirectorAdapter

    /**
     * Stays empty for a new record; it is set from the "orderId" extra and makes the screen load
     * and update that record.
     */
    private var orderId:String = ""

    /**
     * Set by openCamera just before launching the camera, which writes the photo to this URI;
     * makePhotoLauncher reads it back instead of using the result intent.
     */
    private var photoUri: Uri? = null

    /**
     * Sub-record id of the stored main director, filled only when a record is loaded. submit uses
     * it to delete the old main director when a new one is chosen.
     */
    private var directorId:String = ""

    /**
     * Server URL of the stored photo; the preview falls back to it when no new photo has been
     * picked.
     */
    private var picUrl:String = ""

    /**
     * Tells deleteDirectorSuccess whether to remove a list row. doDelete sets it true, and submit
     * sets it false so that deleting the replaced main director leaves the list untouched.
     */
    private var isForDeleteDirector:Boolean = false

    /**
     * Index of the row waiting for delete confirmation. It is stored because the confirm dialog
     * and the server callback run later.
     */
    private var position:Int = 0

    /**
     * True once a stored record with its photo has loaded; it satisfies the photo check without a
     * new pick.
     */
    private var havePic:Boolean = false

    //region 新建

    private val selectDirectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 在这里处理返回的结果
            if (result.resultCode == RESULT_OK) {
                val intent = result?.data
                if (intent != null) {
                    // Single-select result. The user id goes into the tag, which submitDialog and
                    // submit read as "a new main director was chosen".
                    val man = intent?.getParcelableExtra<DailyCheckDirectorMan>("director")
                    if (man != null) {
                        binding.lblDirector.text = man.deptName + " " + man.name
                        binding.lblDirector.tag = man.userid
                    }
                }
            }}

    /**
     * Multi-select result for the extra directors.
     */
    private val addDirectorsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 在这里处理返回的结果
            if (result.resultCode == RESULT_OK) {
                val intent = result?.data
                if (intent != null){
                    val list = intent?.getParcelableArrayListExtra<DailyCheckDirectorMan>("directors")
                    if (list != null && list.isNotEmpty()) {
                        for (man in list){
                            // Skips people already listed, compared by userid. For example, with A
                            // and B listed, picking B and C appends only C.
                            var canAdd:Boolean = true
                            for (e in dataArray){
                                if (man.userid == e.userid){
                                    canAdd = false
                                    break
                                }
                            }

                            if (canAdd){
                                dataArray.add(man)
                            }
                        }
                        adapter.notifyDataSetChanged()

                        // Switches the stateful layout between the empty view and the list,
                        // because the list may still be empty after de-duplication.
                        if (dataArray.isEmpty()) {
                            includeBinding.layoutStateful.showEmpty()
                        } else {
                            includeBinding.layoutStateful.showContent()
                        }
                    }
                }
            }
        }

    /**
     * Gallery result; showPhotoChoice limits the choice to one, so only the first URI is used.
     */
    private val choicePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 在这里处理返回的结果
            val data = result?.data
            if (result.resultCode == RESULT_OK && data != null){
                var photoUris = data.getStringArrayListExtra("photoUris")
                val uri: Uri = Uri.parse(photoUris!!.get(0))
                GlideImageLoaderForImagePicker().displayImage(this, uri, binding.imgPic)
                if (binding.imgPicTop.visibility == View.VISIBLE){
                    binding.imgPicTop.visibility = View.GONE
                }
                // A non-empty tag marks a new local photo; submit and createDailyCheckSuccess use
                // it to replace and upload the image.
                binding.imgPic.tag = uri.toString()
            }
        }

    private val makePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 在这里处理返回的结果
            if(result.resultCode == RESULT_OK && photoUri != null){
                // The camera returned no data of interest; the image is already written at
                // photoUri.
                GlideImageLoaderForImagePicker().displayImage(this, photoUri!!, binding.imgPic)

                if (binding.imgPicTop.visibility == View.VISIBLE){
                    binding.imgPicTop.visibility = View.GONE
                }
                binding.imgPic.tag = photoUri.toString()
            }
        }

    override fun createPresenter(): DailyCheckCreatePresenter {

        return DailyCheckCreatePresenter(this)
    }

    override fun getViewBinding(): ViewBinding {

        return ActivityDailyCheckCreateBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityDailyCheckCreateBinding

        // The list views are inside the activity layout, so they are bound from its root rather
        // than inflated.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.getRoot())

        // The title-bar submit action goes through validation and confirmation before anything is
        // sent.
        binding.topbar.setTitle("5S检查登记").setLeftClickListener{
                finish()
            }.addAction(object : TitleBar.TextAction("提交"){
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        // Delete taps are routed to itemDelClick, which asks for confirmation first.
        adapter = DailyCheckCreateDirectorAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : DailyCheckCreateDirectorAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Shows one of two menus. If there is a loaded or newly picked photo, it offers "view
        // large" and "re-select"; otherwise it offers "take photo" and "choose from album"
        // directly.
        binding.layoutImage.setOnClickListener { v ->
            if (havePic || binding.imgPic.tag.toString().isNotEmpty()) {
                val dialogBuilder = BottomSheet.BottomListSheetBuilder(this)

                dialogBuilder.setTitle("选择")
                    .setOnSheetItemClickListener { dialog: BottomSheet, itemView: View, position: Int, tag: String ->
                        dialog.dismiss()
                        when (position) {
                            0 -> {
                                var picUrls: ArrayList<String> = ArrayList()
                                // The preview prefers the newly picked local URI over the stored
                                // server URL.
                                if (binding.imgPic.tag.toString().isNotEmpty()) {
                                    picUrls.add(binding.imgPic.tag.toString())
                                } else {
                                    picUrls.add(picUrl)
                                }
                                val bundle = Bundle()

                                bundle.putStringArrayList(
                                    "picUrls", picUrls
                                )

                                this.startActivity(
                                    PicPreviewActivity::class.java,
                                    bundle
                                )
                            }

                            1 -> {
                                val dialogBuilder2 =
                                    BottomSheet.BottomListSheetBuilder(this)
                                // Re-select opens the same camera/album menu as when there is no
                                // photo.
                                dialogBuilder2.setTitle("")
                                    .setOnSheetItemClickListener { dialog2: BottomSheet, itemView2: View, position2: Int, tag2: String ->
                                        dialog2.dismiss()

                                        when (position2) {
                                            0 -> {
                                                checkPermissionCamera()
                                            }

                                            1 -> showPhotoChoice()
                                        }
                                    }
                                    .addItem("立即拍照")
                                    .addItem("从相册里选择")
                                    .build().show()
                            }
                        }
                    }.addItem("查看大图")
                    .addItem("重新选择")
                    .build().show()
            } else {
                val dialogBuilder = BottomSheet.BottomListSheetBuilder(this)

                dialogBuilder.setTitle("")
                    .setOnSheetItemClickListener { dialog: BottomSheet, itemView: View, position: Int, tag: String ->
                        dialog.dismiss()

                        when (position) {
                            0 -> {
                                checkPermissionCamera()
                            }

                            1 -> showPhotoChoice()
                        }
                    }
                    .addItem("立即拍照")
                    .addItem("从相册里选择")
                    .build().show()
            }
        }

        binding.layoutDirector.setOnClickListener {
            val bundle:Bundle = Bundle()
            // selModel false asks the picker for a single main director, which returns "director".
            bundle.putBoolean("selModel",false)
            startActivityForResult(selectDirectorLauncher, DailyCheckDirectorSelectActivity::class.java,bundle)
        }

        binding.btnAdd.setOnClickListener {
            val bundle:Bundle = Bundle()
            // selModel true asks for several people, which come back as the "directors" list.
            bundle.putBoolean("selModel",true)
            startActivityForResult(addDirectorsLauncher, DailyCheckDirectorSelectActivity::class.java,bundle)
        }

        binding.layoutClass.setOnClickListener {
            val jsonObject:Map<String,String> = mapOf(
                "token" to TokenUtils.getToken(),
            )
            // Only fetches the categories; the choice dialog opens in
            // getDailyCheckTypeListSuccess.
            mPresenter!!.getDailyCheckTypeList(jsonObject)
        }

        var bundleResult = intent.getStringExtra("orderId")
        if (bundleResult != null){
            this.orderId = bundleResult
        }

        // A record id is present, so the screen runs in edit mode and loads the existing data.
        if (orderId.isNotEmpty()){
            val jsonObject:Map<String,String> = mapOf(
                "token" to TokenUtils.getToken(),
                "id" to orderId
            )
            mPresenter!!.getDailyCheckInfo(jsonObject)
        }
    }

    //获取5S检查信息成功返回
    override fun getDailyCheckInfoSuccess(t: DailyCheckMainBean?) {

        // Stores the server photo URL and clears imgPic.tag, so "no new photo" can be told apart
        // from a fresh pick. havePic then passes the photo check.
        picUrl = t!!.fileUrl
        GlideImageLoaderForImagePicker().displayImage(this, Uri.parse(t.fileUrl), binding.imgPic)
        binding.imgPicTop.visibility = View.GONE
        binding.imgPic.tag = ""
        havePic = true
        binding.lblClass.text = t.typeName
        // In edit mode the category id comes from the stored record, so the category check passes
        // unless the user picks again.
        binding.lblClass.tag = t.typeId
        binding.txtArea.setText(t.area)
        binding.txtRemark.setText(t.remark)
        var matchers:ArrayList<DailyCheckSubBean> = t.dailyCheckSubList!!
        if (matchers.isNotEmpty()) {
            dataArray.clear()
            for (e in matchers) {
                // The sub-list holds the main director (ismain == 1) and the extra directors. The
                // main one fills the label, and the others go into the list with their sub-record
                // id, which marks them as already stored.
                if (e.ismain == 1) {
                    binding.lblDirector.text = e.directorDeptName + " " + e.directorName
                    // This is the sub-record id, not the user id; submit deletes by it if the main
                    // director is replaced.
                    directorId = e.id
                    // An empty tag means the main director is unchanged.
                    binding.lblDirector.tag = ""
                } else {
                    dataArray.add(
                        DailyCheckDirectorMan(
                            e.id,
                            e.directorId,
                            e.directorDeptName,
                            e.directorName
                        )
                    )
                }
            }
            adapter.notifyDataSetChanged()

            if (dataArray.isEmpty()) {
                includeBinding.layoutStateful.showEmpty()
            } else {
                includeBinding.layoutStateful.showContent()
            }
        }
    }

    //获取5S检查类型成功返回
    override fun getDailyCheckTypeListSuccess(t: MutableList<DailyCheckTypeBean>?) {
        val dialogBuilder = BottomSheet.BottomListSheetBuilder(this)

        dialogBuilder.setTitle("选择分类")
            .setOnSheetItemClickListener { dialog: BottomSheet, itemView: View, position: Int, tag: String ->
                dialog.dismiss()
                // The item text passed as tag is "typeClass typeName", built below, so the label
                // shows both parts while the tag keeps the id.
                var bean:DailyCheckTypeBean = t!!.get(position)
                binding.lblClass.text = tag
                binding.lblClass.tag = bean.id
            }

        for (e in t!!){
            dialogBuilder.addItem(e.typeClass + " " + e.typeName)
        }

        dialogBuilder.build().show()
    }

    //提交5S检查信息成功返回
    @Throws(IOException::class)
    override fun createDailyCheckSuccess(t: String?) {

        // An empty tag means no new photo, so the record is complete and the screen closes here.
        if (binding.imgPic.tag.toString().isEmpty()){
            toastShow("提交成功")
            setResult(RESULT_OK)
            finish()
        }else{
            //读入图片数据并上传
            val app:MTHomeApplication = MTHomeApplication()
            // Reads the picked image through MTHomeApplication.getBitmapFormUri and sends its
            // bytes as an image/jpg request body.
            val byteStream = app.getBitmapFormUri(this,Uri.parse(binding.imgPic.tag.toString()))
            val bytes = byteStream!!.toByteArray()
            val requestBody = bytes.toRequestBody("image/jpg".toMediaType())

            // mainId is the id string returned by the create call, which ties the upload to the
            // saved record.
            val jsonObject:Map<String,String> = mapOf(
                "token" to TokenUtils.getToken(),
                "fileType" to "3",
                "mainId" to t!!,
            )

            mPresenter!!.uploadImage(jsonObject, requestBody)
        }
    }

    //删除责任人信息成功返回
    override fun deleteDirectorSuccess(t: String?) {

        // Only deletions started from the list remove a row; the delete that submit sends for a
        // replaced main director also lands here, and it must not touch the list.
        if(isForDeleteDirector){
            toastShow(t!!)
            // Uses the index saved in itemDelClick, then refreshes everything and updates the
            // empty/content state.
            adapter.notifyItemRemoved(position)
            dataArray.removeAt(position)
            adapter.notifyDataSetChanged()

            if (dataArray.isEmpty()) {
                includeBinding.layoutStateful.showEmpty()
            } else {
                includeBinding.layoutStateful.showContent()
            }
        }
    }

    //删除5S照片信息成功返回
    override fun deleteImageFileSuccess(t: String?) {
    }

    //上传5S检查的照片信息成功返回
    override fun uploadImageSuccess(t: String?) {
        toastShow("提交成功")
        setResult(RESULT_OK)
        finish()
    }

    //点击删除责任人
    private fun itemDelClick(position: Int){
        this.position = position
        val materialDialogBuilder:MaterialDialog.Builder = MaterialDialog.Builder(this)
        materialDialogBuilder.title("提示")
            .content("确定要删除吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doDelete()
            }.show()
    }

    //执行删除操作
    private fun doDelete(){
        val man:DailyCheckDirectorMan = dataArray[position]
        // A non-empty id means the director is stored on the server. The row is removed only after
        // deleteDirectorSuccess; otherwise it was added locally and is dropped at once.
        if (man.id!!.isNotEmpty()) {
            isForDeleteDirector = true
            val jsonObject:Map<String,String> = mapOf(
                "token" to TokenUtils.getToken(),
                "id" to man.id!!
            )
            mPresenter!!.deleteDirector(jsonObject)
        }else{
            adapter.notifyItemRemoved(position)
            dataArray.removeAt(position)
            adapter.notifyDataSetChanged()

            if (dataArray.isEmpty()) {
                includeBinding.layoutStateful.showEmpty()
            } else {
                includeBinding.layoutStateful.showContent()
            }

            toastShow("删除成功")
        }
    }

    //提交
    private fun submitDialog(){
        // Checks run in order and stop at the first failure with a toast. The photo check passes
        // with a loaded photo or a new pick, and the director check passes with a stored or newly
        // chosen main director.
        if (!havePic && binding.imgPic.tag.toString().isEmpty()){
            toastShow("请提交照片")
            return
        }
        if (binding.txtArea.text.toString().isEmpty()){
            toastShow("请输入所在区域")
            return
        }
        if (binding.txtRemark.text.toString().isEmpty()){
            toastShow("请输入问题说明")
            return
        }
        if (directorId.isEmpty() && binding.lblDirector.tag.toString().isEmpty()){
            toastShow("请选择责任人")
            return
        }
        if (binding.lblClass.tag.toString().isEmpty()){
            toastShow("请选择分类")
            return
        }

        // Submission happens only after the user confirms.
        val materialDialogBuilder:MaterialDialog.Builder = MaterialDialog.Builder(this)
        materialDialogBuilder.title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                submit()
            }.show()
    }

    //开始提交
    private fun submit(){
        // Edit mode with a replacement photo: the old image file of this record is deleted. The
        // new one is uploaded only after createDailyCheck succeeds.
        if(havePic && binding.imgPic.tag.toString().isNotEmpty())
        {
            val jsonObject:Map<String,String> = mapOf(
                "token" to TokenUtils.getToken(),
                "id" to orderId
            )
            mPresenter!!.deleteImageFile(jsonObject)
        }

        // The stored main director was replaced, so its sub-record is removed by id.
        // isForDeleteDirector is cleared so the callback leaves the list alone.
        if (directorId.isNotEmpty() && binding.lblDirector.tag.toString().isNotEmpty()){
            isForDeleteDirector = false
            val jsonObject:Map<String,String> = mapOf(
                "token" to TokenUtils.getToken(),
                "id" to directorId
            )
            mPresenter!!.deleteDirector(jsonObject)
        }

        var bean = DailyCheckMainBean()
        bean.token = TokenUtils.getToken()
        // Without an id the bean stays a new record; with orderId it targets the loaded record.
        if (orderId.length > 0){
            bean.id = orderId
        }
        bean.typeId = binding.lblClass.tag.toString()
        bean.remark = binding.txtRemark.text.toString()
        bean.area = binding.txtArea.text.toString()
        bean.dailyCheckSubList = ArrayList()
        // Adds a main-director entry for a new record or a replaced main director. For example,
        // with directorId "x" and an empty tag, the condition is false and the unchanged main
        // director is not sent again.
        if (directorId.isEmpty() || (directorId.isNotEmpty() && binding.lblDirector.tag.toString().isNotEmpty())){
            val b:DailyCheckSubBean = DailyCheckSubBean()
            b.directorId = binding.lblDirector.tag.toString()
            b.ismain = 1
            bean.dailyCheckSubList!!.add(b)
        }
        // Only directors added on this screen (empty id) are sent; stored ones are already on the
        // server.
        for (e in dataArray){
            if (e.id!!.isEmpty()){
                val b:DailyCheckSubBean = DailyCheckSubBean()
                b.directorId = e.userid!!
                b.ismain = 0
                bean.dailyCheckSubList!!.add(b)
            }
        }

        mPresenter!!.createDailyCheck(bean)
    }

    //检查相机权限
    private fun checkPermissionCamera(){

        // Without camera permission, an explanation dialog comes first, then the system request.
        // The camera opens only if permission is granted, and nothing happens when it is refused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // 没有获取相机权限
            // 需要申请权限
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog, which ->
                    val rxPermissions = RxPermissions(this)
                    rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe { granted ->
                            if (granted) {
                                openCamera()
                            }
                        }

                    dialog.dismiss()
                }.show()
        } else {
            openCamera()
        }
    }

    //打开相机
    private fun openCamera(){
        // The file sits in the external cache, named output_image plus the current time in
        // yyyy-MM-ddHHmmss format plus .jpg. Any file with the same name is deleted first so the
        // camera writes to an empty file.
        var path: File = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(),"yyyy-MM-ddHHmmss") + ".jpg"
        )

        try {
            if (path.exists()) {
                path.delete()
            }
            path.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // From Android N onward a content URI from FileProvider (authority packageName +
        // ".fileprovider") is handed to the camera; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri =
                FileProvider.getUriForFile(this, packageName + ".fileprovider", path)
        } else {
            photoUri = Uri.fromFile(path)
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The result is handled by makePhotoLauncher, which reads photoUri.
        makePhotoLauncher.launch(intent)
    }

    //选择照片
    private fun showPhotoChoice(){
        val bundle = Bundle()

        // Allows a single pick, which matches choicePhotoLauncher using only the first URI.
        bundle.putInt(
            "maxChoiceNum", 1
        )

        this.startActivityForResult(
            choicePhotoLauncher,
            ChoicePhotoActivity::class.java,
            bundle
        )
    }
    //endregion 新建
}
