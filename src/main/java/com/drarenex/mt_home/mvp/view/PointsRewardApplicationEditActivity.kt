/*
 * A form screen for creating or editing a points reward application: the user enters a reason and
 * a point count, picks an approving manager, may attach one picture, and submits. initView sets up
 * the title bar and a horizontal picture list, then asks the presenter for the manager list, plus
 * the existing record when an "orderId" extra is present. The presenter answers through
 * getManagerListSuccess and getByIdSuccess. A submit runs submitDialog, then submit, then
 * presenter.save; saveSuccess either uploads the new pictures, which ends in uploadImageSuccess,
 * or finishes directly. picFileList is shared with PicAdapter, and every change to it keeps the
 * "+" entry last and is followed by notifyDataSetChanged.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.bridalor.kisstools.utils.DeviceUtil
import com.drarenex.mt_home.adapter.PicAdapter
import com.drarenex.mt_home.databinding.ActivityPointsrewardApplicationEditBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationEditContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.PointsRewardApplicationEditPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PointsRewardApplicationEditActivity : BaseMVPActivity<IPointsRewardApplicationEditContract.View, PointsRewardApplicationEditPresenter>(), IPointsRewardApplicationEditContract.View {
    private lateinit var binding: ActivityPointsrewardApplicationEditBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Null or empty means a new application; otherwise it holds the "orderId" extra and is sent as
     * "id" on save.
     */
    private var orderId: String? = ""
    private lateinit var order: PointsRewardApplicationDTO
    /**
     * Empty until a manager is chosen; submitDialog refuses to submit while it is empty.
     * getManagerListSuccess uses it to choose between auto-selecting a manager and showing a
     * picker.
     */
    private var checkerId = ""
    /**
     * Holds Uri entries followed by the "+" string, which the adapter shows as an add tile;
     * PicAdapter is given this same list instance.
     */
    private var picFileList = ArrayList<Any>()
    /**
     * Set by openCamera before the camera is launched and read back in makePhotoLauncher, because
     * the camera writes to this Uri instead of returning the image.
     */
    private var photoUri: Uri? = null
    /**
     * Becomes true only when the camera or gallery adds a picture, and is reset in getByIdSuccess;
     * saveSuccess uses it to decide between uploading and finishing.
     */
    private var picListIsChange = false
    private lateinit var picAdapter: PicAdapter
    override fun getViewBinding(): ViewBinding {
        return ActivityPointsrewardApplicationEditBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointsRewardApplicationEditPresenter {
        return PointsRewardApplicationEditPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast relies on mBinding being the binding inflated by getViewBinding.
        binding = mBinding as ActivityPointsrewardApplicationEditBinding
        // The stateful RecyclerView layout is included in the activity layout, so it is bound from
        // the same root view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("积分奖励申请").
                setLeftClickListener { view: View? -> finish() }
                .addAction(object : TitleBar.TextAction("提交") {
                    override fun performAction(view: View) {
                        submitDialog()
                    }
                })
        picAdapter = PicAdapter(this, picFileList)
        picAdapter.setOnAdapterListener(object : PicAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        val manager = LinearLayoutManager(this)
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        includeBinding.recyclerView.setLayoutManager(manager)
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(5))
        includeBinding.recyclerView.setAdapter(picAdapter)
        // The list starts as ["+"], so only the add tile is shown.
        picFileList.clear()
        picFileList.add("+")
        picAdapter.notifyDataSetChanged()
        //监听事件
        binding.layoutGM.setOnClickListener {
            // By the time the user taps this, checkerId is usually set, so the response opens the
            // manager picker instead of auto-selecting.
            mPresenter!!.getManagerList(mapOf("token" to TokenUtils.token))
        }
        binding.layoutRule.setOnClickListener {
            startActivity(PointsRewardApplicationRuleActivity::class.java)
        }
        //初始化数据
        mPresenter!!.getManagerList(mapOf("token" to TokenUtils.token))
        binding.lblName.text = MTHomeApplication.user!!.name
        //如果存在id数据，获取信息
        orderId = intent.getStringExtra("orderId")
        if (orderId != null && orderId!!.isNotEmpty()) {
            mPresenter!!.getById(mapOf("token" to TokenUtils.token, "id" to orderId!!))
        }
    }

    //save success
    @Throws(IOException::class)
    override fun saveSuccess(response: String?) {
        // The list only changes after a local pick, so its Uri entries need uploading before the
        // screen closes.
        if (picListIsChange) { //图片list变化，则存在文件上传
            val uriList = ArrayList<Uri>()
            for (o in picFileList) {
                if (o is Uri) uriList.add(o)
            }
            for (u in uriList) { //做上传步骤
                // The picture is read into a byte stream and sent as an image/jpg body, with the
                // id string returned by save passed as mainId.
                val baos = MTHomeApplication().getBitmapFormUri(this, u)
                val requestBody = baos!!.toByteArray().toRequestBody("image/jpg".toMediaType())
                // The upload is issued once per Uri, and the screen finishes in
                // uploadImageSuccess.
                mPresenter!!.uploadImage(mapOf("token" to TokenUtils.token,
                        "fileType" to "6",
                        "mainId" to response!!), requestBody)
            }
        } else {
            toastShow("提交成功")
            setResult(RESULT_OK)
            finish()
        }
    }
    //getById success
    override fun getByIdSuccess(response: PointsRewardApplicationDTO?) {
        order = response!!
        binding!!.lblName.text = order.userName
        binding!!.lblGMName.text = order.sectionMan
        // Setting this makes the manager list response, and later taps on the manager row, open
        // the picker rather than overwrite the stored manager.
        checkerId = order.sectionId.toString() //此时的checkerId不再为空，提交时也不要提示错误
        binding!!.txtContent.setText(order.contentInfo)
        binding!!.txtPoints.setText(order.points.toString())
        // An empty fileUrl leaves the list as ["+"]; otherwise it becomes [server Uri, "+"].
        if (order.fileUrl.isNotEmpty()) {
            picFileList.clear()
            picFileList.add(Uri.parse(order.fileUrl))
            picFileList.add("+")
            picAdapter.notifyDataSetChanged()
        }
        // Reset so that saving without a newly taken or chosen picture does not upload the loaded
        // server picture again.
        picListIsChange = false
    }
    //get Manager list success
    override fun getManagerListSuccess(response: List<UserBean>?) {
        if (!response.isNullOrEmpty()) {
            // For example, a response of [A, B] with an empty checkerId selects A silently.
            if (checkerId == "") { //直接取第一条为默认审批主管
                val bean = response[0]
                checkerId = bean.userid!!
                binding!!.lblGMName.setText(bean.name)
            } else { //弹出对话框选择
                val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
                sheetBuilder.setTitle("选择审批主管").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The position maps straight into response because the items below are added
                    // in the same order.
                    val bean = response[position]
                    checkerId = bean.userid!!
                    binding!!.lblGMName.setText(bean.name)
                }
                for (bean in response) { //添加选项
                    sheetBuilder.addItem(bean.name)
                }
                sheetBuilder.build().show() //显示选择对话框
            }
        }
    }

    /**
     * Reached once per uploaded picture; with the one-picture limit, that means a single call.
     */
    override fun uploadImageSuccess(response: String?) {
        toastShow("提交成功")
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog() { //提交数据，前做检测
        if (binding!!.txtContent.text.toString().length == 0) {
            toastShow("请输入奖励原因")
            return
        }
        // An empty field or a value of 0 is rejected; non-numeric text counts as 0.
        if (binding!!.txtPoints.text.toString().length == 0 || (binding!!.txtPoints.text.toString().toIntOrNull() ?: 0) == 0) {
            toastShow("请输入奖励积分")
            return
        }
        // This is empty only if neither the manager list nor the loaded record has supplied a
        // manager.
        if (checkerId.length == 0) {
            toastShow("请选择提交的审批人")
            return
        }
        // submit runs only on the positive button; cancelling leaves the form untouched.
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交数据吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> submit() }
                .show()
    }

    private fun submit() { //提交数据
        // LinkedHashMap keeps the parameters in insertion order.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["token"] = TokenUtils.token
        map["contentInfo"] = binding!!.txtContent.text.toString()
        map["points"] = binding!!.txtPoints.text.toString()
        map["sectionId"] = checkerId
        map["sectionMan"] = binding!!.lblGMName.text.toString()
        // "id" is added only when editing, so its absence makes save create a new record.
        if (orderId != null && orderId!!.length > 0) map["id"] = orderId!!
        mPresenter!!.save(map)
    }

    //=============功能模块开始===============
    private val choicePhotoLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            val uris: ArrayList<String>
            // The "+" entry is removed and then re-added after the new Uris; for example, ["+"]
            // plus one chosen picture becomes [uri, "+"].
            picFileList.removeAt(picFileList.size - 1) //删除最后一个
            // The !! throws if the result carries no "photoUris" extra.
            uris = result.data!!.getStringArrayListExtra("photoUris")!!
            for (uri in uris) {
                picFileList.add(Uri.parse(uri))
            }
            picFileList.add("+") //添加最后一个
            picAdapter.notifyDataSetChanged()
            picListIsChange = true
        }
    }
    private val makePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) { // 对照片的操作
            // Null only if openCamera never ran, because the Uri is assigned just before
            // launching.
            if (photoUri != null) {
                picFileList.removeAt(picFileList.size - 1) //删除最后一个
                picFileList.add(photoUri!!)
                picFileList.add("+") //添加最后一个
                picAdapter.notifyDataSetChanged()
                picListIsChange = true
            }
        }
    }

    private fun itemClick(position: Int) { //item被点击的事件
        val obj = picFileList[position]
        // The String equality check never matches a Uri entry, so only the add tile takes this
        // branch.
        if (obj == "+") { //如果点击“+”键,弹出选择对话框
            // A size of 2 or more means one picture is already present next to "+", which enforces
            // the one-picture limit.
            if (picFileList.size >= 2) {
                toastShow("图片数量最多不能超过1张")
                return
            }
            BottomSheet.BottomListSheetBuilder(this).setTitle("").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The positions follow the addItem order below: 0 is take photo and 1 is choose
                // from album.
                when (position) {
                    0 -> {
                        checkPermissionCamera()
                    } //照相获取照片
                    1 -> {
                        showPhotoChoice()
                    }
                }
            }
                    .addItem("立即拍照")
                    .addItem("从相册里选择")
                    .build()
                    .show()
        } else { //如果是选择过的照片，则点击放大显示
            // The preview receives every picture in the list, not only the clicked one.
            val picUrls = ArrayList<String>()
            for (o in picFileList) {
                if (o is Uri) picUrls.add(o.toString())
            }
            val bundle = Bundle()
            bundle.putStringArrayList("picUrls", picUrls)
            startActivity(PicPreviewActivity::class.java, bundle)
        }
    }

    private fun checkPermissionCamera() { //检测访问相机权限，有权限后再转向拍照
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) { //有权限
            openCamera() //直接拍照
        } else {
            MaterialDialog.Builder(this).title("权限申请").content("app需要使用相机权限，拍摄照片，是否同意？").positiveText("同意").negativeText("不同意")
                    .onPositive { dialog, which ->  //获取相机权限
                        RxPermissions(this@PointsRewardApplicationEditActivity).request(Manifest.permission.CAMERA).subscribe { granted ->
                            if (granted) { //被允许
                                openCamera()
                            }
                        }
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    private fun openCamera() { //打开相机
        //创建file对象，用于存储拍照后的图片
        val outputImage = File(externalCacheDir, "output_image" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-ddHHmmss") + ".jpg")
        try {
            // An IOException here is only printed; the Uri is still built and the camera still
            // launched.
            if (outputImage.exists()) outputImage.delete()
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(this, packageName + ".fileprovider", outputImage) else Uri.fromFile(outputImage)
        //启动相机程序
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // With EXTRA_OUTPUT set, the camera writes the full image to photoUri, which is why
        // makePhotoLauncher reads photoUri rather than the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    private fun showPhotoChoice() { //相册选择照片
        val bundle = Bundle()
        // Allowing only one choice matches the one-picture limit checked in itemClick.
        bundle.putInt("maxChoiceNum", 1)
        // The chosen Uris come back to choicePhotoLauncher as the "photoUris" string list.
        this.startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }
    //=============功能模块结束===============
    //=============边界长度类开始===============
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // space is given in dp and converted to pixels on every call, so 5 gives a 5 dp gap
            // after each item.
            val spacing = DeviceUtil.dp2px(space)
            outRect.left = 0
            outRect.right = spacing
            outRect.bottom = 0
            outRect.top = 0
            // The last position is always the "+" tile, so it gets no trailing gap.
            if (parent.getChildLayoutPosition(view) == picFileList.size - 1) { //最后一个
                outRect.right = 0
            }
        }
    } //=============边界长度类结束===============
}
