/*
 * Runs the screen where a user files a supplier deduction request: a supplier chosen by keyword
 * search, a deduction type, an amount, a remark and one to five photos. On start it asks the
 * presenter for record ID 0, and the first returned step operator's name becomes a title-bar
 * action that validates the form and confirms. Submitting uploads each photo Uri as its own
 * request, and uploadImageSuccess collects the replies. When the reply count matches the photo
 * count it builds SEQKoukuanVM and calls presenter submit. picList is shared by the adapter, both
 * result launchers, the item decoration and submit, and its last element is kept as the "+" add
 * marker.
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
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.bridalor.kisstools.utils.DeviceUtil
import com.drarenex.mt_home.adapter.PicAdapter
import com.drarenex.mt_home.databinding.ActivitySeqkoukuancreateBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISEQKoukuanCreateContract
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanFileBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanSupplierBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import com.drarenex.mt_home.mvp.presenter.SEQKoukuanCreatePresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * SEQ供应商扣款申请
 */
class SEQKoukuanCreateActivity : BaseMVPActivity<ISEQKoukuanCreateContract.View, SEQKoukuanCreatePresenter>(),
    ISEQKoukuanCreateContract.View {

    /**
     * Assigned in initView by casting mBinding, so it must not be read before initView runs.
     */
    private lateinit var binding: ActivitySeqkoukuancreateBinding
    /**
     * Bound to the same root view, to reach the recyclerView of the included stateful list layout.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var picAdapter: PicAdapter
    /**
     * Mixed list: a Uri for each taken or picked photo, followed by the string "+" that the
     * adapter shows as the add button.
     */
    private var picList: ArrayList<Any> = ArrayList()

    /**
     * 0 means no supplier chosen yet, and submitDialog rejects it; set from the supplier picked in
     * getSupplierListSuccess.
     */
    private var supplierId = 0
    /**
     * Same convention as supplierId: 0 blocks submission until a type is picked in
     * getKoukuanTypeSuccess.
     */
    private var dictId = 0 //扣款类型
    /**
     * Taken from the first step operator in getDeductionById's response and sent as the step of
     * the submitted model.
     */
    private var lastStepId: Int = 0

    /**
     * Upload replies, cleared at the start of each submit; its size tells uploadImageSuccess when
     * every photo has been uploaded.
     */
    private var fileUrlList = ArrayList<String>()

    override fun getViewBinding(): ViewBinding {
        return ActivitySeqkoukuancreateBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SEQKoukuanCreatePresenter {
        return SEQKoukuanCreatePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast holds because getViewBinding inflates this binding type.
        binding = mBinding as ActivitySeqkoukuancreateBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("SQE供应商扣款申请").setLeftClickListener { finish() }

        picAdapter = PicAdapter(this, picList)
        picAdapter.setOnAdapterListener(
            object : PicAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            }
        )
        // A horizontal LinearLayoutManager lays the photo thumbnails out in one scrolling row.
        var layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        includeBinding.recyclerView.layoutManager = layoutManager
        // 5 is in dp; SpacesItemDecoration converts it to pixels.
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(5))
        includeBinding.recyclerView.adapter = picAdapter
        // Seeds the list with only the "+" marker, so a new form shows just the add button.
        picList.clear()
        picList.add("+") //添加最后一项作为添加按钮
        picAdapter.notifyDataSetChanged()

        // Asks for a keyword, then searches suppliers by cName; the true argument allows an empty
        // keyword to be sent. Results arrive in getSupplierListSuccess.
        binding.layoutSupplier.setOnClickListener {
            MaterialDialog.Builder(this)
                .title("提示")
                .content("请输入查询关键字")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(
                    "请输入查询关键字", "",
                    true
                ) { _, input ->
                    val paramMap: MutableMap<String, String> =
                        HashMap()
                    paramMap["cName"] = input.toString()
                    mPresenter!!.getSupplierList(paramMap)
                }
                .negativeText("取消")
                .positiveText("确定")
                .cancelable(true)
                .show()
        }

        binding.layoutType.setOnClickListener {
            val paramMap: MutableMap<String, String> =
                HashMap()
            // Requests deduction types with a fixed iTypeId of 1; the list comes back in
            // getKoukuanTypeSuccess.
            paramMap["iTypeId"] = "1"
            mPresenter!!.getKoukuanType(paramMap)
        }

        val paramMap: MutableMap<String, String> =
            HashMap()
        paramMap["iUserID"] = MTHomeApplication.getUser()!!.userid
        // ID "0" requests data for a new record, used here only for its step operators.
        paramMap["ID"] = "0"
        mPresenter!!.getDeductionById(paramMap)

    }

    override fun getDeductionByIdSuccess(response: SEQKoukuanBean?) {
        val stepOperators = response!!.LstStepOperator!!
        // With an empty step list no title-bar action is added, so the form has no way to submit.
        if (stepOperators.isNotEmpty()) {
            val stepOperator = stepOperators[0]
            lastStepId = stepOperator.ID
            // Clears earlier actions so a repeated response replaces the button instead of adding
            // a second one.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction(stepOperator.cName) {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }
    }

    override fun getKoukuanTypeSuccess(response: List<SEQKoukuanTypeBean>?) {
        val bottomSheetBuilder = BottomSheet.BottomListSheetBuilder(this)
        bottomSheetBuilder.setTitle("选择扣款类型").setOnSheetItemClickListener(
            OnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The clicked position indexes response directly, because the loop below adds
                // items in the same order.
                val orderType = response!![position]
                dictId = orderType.ID
                binding.lblType.setText(orderType.cName)
            })
        for (orderType in response!!) {
            bottomSheetBuilder.addItem(orderType.cName)
        }
        bottomSheetBuilder.build().show()
    }

    override fun getSupplierListSuccess(response: List<SEQKoukuanSupplierBean>?) {
        val bottomSheetBuilder = BottomSheet.BottomListSheetBuilder(this)
        bottomSheetBuilder.setTitle("选择供应商").setOnSheetItemClickListener(
            OnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val supplierBean = response!![position]
                supplierId = supplierBean.ID
                binding.lblSupplier.setText(supplierBean.cName)
            })
        // One sheet row per supplier, labelled by cName, in response order.
        for (supplierBean in response!!) {
            bottomSheetBuilder.addItem(supplierBean.cName)
        }
        bottomSheetBuilder.build().show()
    }

    override fun submitSuccess(response: String?) {
        toastShow("提交成功")
        // RESULT_OK tells the launching screen that a request was created.
        setResult(RESULT_OK)
        finish()
    }

    override fun uploadImageSuccess(response: String?) {
        //上传图片成功
        fileUrlList.add(response!!)
        // Example: picList [uri1, uri2, "+"] has size 3, so submission fires on the second reply.
        // File order follows the order in which the replies arrive.
        if (fileUrlList.size == picList.size - 1) {
            val supplierId = supplierId
            // submitDialog has already rejected amounts that are empty, unparsable or zero.
            val amount = binding.txtAmount.text.toString().toDouble()
            val kouKuanTypeId = dictId
            val lastStepId = lastStepId
            val remarks = binding.txtRemark.text.toString()
            val createBy = MTHomeApplication.getUser()!!.userid.toInt()

            val viewModel = SEQKoukuanVM(0, supplierId, amount, kouKuanTypeId, lastStepId, remarks, createBy)
            // Each upload reply becomes a SEQKoukuanFileBean in the model's LstFile.
            fileUrlList.forEach {
                viewModel.LstFile.add(SEQKoukuanFileBean(0, it))
            }
            mPresenter!!.submit(viewModel)
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Example: amount "abc" parses
     * to null, counts as 0.0 and is rejected; picList size 1 means only "+" is present.
     */
    private fun submitDialog() {
        if (supplierId == 0) {
            toastShow("请选择供应商")
            return
        }
        if (dictId == 0) {
            toastShow("请选择扣款类型")
            return
        }
        if (binding.txtAmount.text.toString().isEmpty()) {
            toastShow("请输入扣款金额")
            return
        }
        if ((binding.txtAmount.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
            toastShow("请输入扣款金额")
            return
        }
        if (picList.size == 1) {
            toastShow("请上传图片")
            return
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交申请吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> submit() }
            .show()
    }

    /**
     * 提交
     */
    private fun submit() {
        //先上传图片，再提交申请
        fileUrlList.clear()
        // Copies out only the Uri entries, so the "+" marker is never uploaded.
        val selectUris: MutableList<Any> =
            ArrayList()
        for (obj in picList) {
            if (obj is Uri) selectUris.add(obj)
        }
        // Each photo is decoded to a bitmap, turned into bytes and sent as a separate image/jpg
        // upload with mainId "0". The actual submit waits for uploadImageSuccess.
        for (uri in selectUris) {
            val bitmap =
                MTHomeApplication().getBitmapFormUri(this, uri as Uri)
            val bytes: ByteArray = bitmap!!.toByteArray()
            val photo: RequestBody =
                bytes.toRequestBody("image/jpg".toMediaType())
            val paramMap: MutableMap<String, String> =
                HashMap()
            paramMap["token"] = TokenUtils.getToken()
            paramMap["fileType"] = "0"
            paramMap["mainId"] = "0"
            mPresenter!!.uploadImage(paramMap, photo)
        }

    }

    /**
     * Tapping "+" offers camera or album. Tapping any photo opens the preview with every photo's
     * Uri string, not just the tapped one.
     */
    private fun itemClick(pos: Int) {
        var obj = picList[pos]
        if (obj == "+") {
            // Size 6 means five photos plus "+", which is the limit.
            if (picList.size >= 6) {
                toastShow("图片数量最多不能超过5张")
            } else {
                BottomSheet.BottomListSheetBuilder(this)
                    .setTitle("")
                    .setOnSheetItemClickListener(
                        OnSheetItemClickListener { dialog, itemView, position, tag ->
                            dialog.dismiss()
                            // Positions follow the addItem order below: 0 is the camera, 1 is the
                            // album.
                            if (position == 0) {
                                checkPermissionCamera()
                            } else if (position == 1) {
                                showPhotoChoice()
                            }
                        })
                    .addItem("立即拍照")
                    .addItem("从相册里选择")
                    .build().show()
            }
        } else {
            val selectPics = ArrayList<String>()
            for (obj in picList) {
                if (obj is Uri) selectPics.add(obj.toString())
            }
            val bundle = Bundle()
            bundle.putStringArrayList("picUrls", selectPics)
            startActivity(PicPreviewActivity::class.java, bundle)
        }
    }

    /**
     * 添加图片item时的点击按钮事件申请权限
     */
    private fun checkPermissionCamera() {
        // If the permission is already granted the camera opens directly. Otherwise a dialog
        // explains the need first; a denial in the system prompt does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) { //允许使用相机的权限
            openCamera()
        } else {
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog: MaterialDialog, _: DialogAction ->
                    val rxPermissions = RxPermissions(this)
                    rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe { granted -> if (granted) openCamera() }
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Set by openCamera before launching the camera and read back in makePhotoLauncher's callback.
     */
    private var photoUri: Uri? = null

    /**
     * 打开相机
     */
    private fun openCamera() {
        //创建 File 对象，用于储存拍摄后的图片
        var outputImage = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-ddHHmmss") + ".jpg"
        )
        // The file lives in the external cache and is named by the time to the second; a file with
        // the same name is replaced. An IOException is only printed.
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // From Android N, a file Uri passed to another app must go through FileProvider under the
        // packageName + ".fileprovider" authority; older versions use the raw file Uri.
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, this.packageName + ".fileprovider", outputImage)
        } else {
            Uri.fromFile(outputImage)
        }
        // 启动相机程序
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // EXTRA_OUTPUT makes the camera write the full image to photoUri, so the result callback
        // never reads the returned intent's data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    /**
     * 打开相册选择图片
     */
    private fun showPhotoChoice() {
        val bundle = Bundle()
        // Example: two photos plus "+" gives size 3, so up to 3 more may be chosen, keeping the
        // total at five.
        bundle.putInt("maxChoiceNum", 6 - picList.size)
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }

    /**
     * 拍照
     */
    private val makePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && photoUri != null) {
            // The launcher is registered as a property initializer, during construction and before
            // the activity starts, as the Activity Result API requires. On success the new photo
            // is inserted just before "+".
            picList.removeAt(picList.size - 1) //移除最后一项的添加按钮
            picList.add(photoUri!!) //添加一项

            picList.add("+") //添加最后一项作为添加按钮
            picAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 选择图片资源
     */
    private val choicePhotoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // The chooser returns the picked images as Uri strings under "photoUris"; each is parsed
        // back to a Uri and added ahead of a fresh "+".
        if (result.resultCode == RESULT_OK && intent != null) {
            picList.removeAt(picList.size - 1) //移除最后一项的添加按钮
            val photoUris =
                intent.getStringArrayListExtra("photoUris")
            for (uri in photoUris!!) {
                picList.add(Uri.parse(uri)) //添加图片项
            }
            picList.add("+") //添加最后一项作为添加按钮
            picAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An inner class so it can read picList to find the last item.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Converts the dp spacing to pixels on every call.
            val dp_5 = DeviceUtil.dp2px(space)

            outRect.left = 0
            outRect.top = 0
            outRect.bottom = 0

            // The "+" item sits at the end of the row and gets no right gap; every other item gets
            // the gap on its right, separating it from the next.
            if (parent.getChildLayoutPosition(view) == picList.size - 1) { //最后一项作为添加的按钮
                outRect.right = 0
            } else {
                outRect.right = dp_5
            }
        }
    }
}
