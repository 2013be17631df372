/*
 * Collects one workshop equipment-debug record and submits it through WorkShopDebugPresenter. The
 * device code comes from a barcode scan or manual entry and is resolved to an executing
 * department, a product lot is looked up for its name and draw code, and flags are picked from
 * bottom sheets. The presenter answers through the *Success callbacks, which fill the labels. On
 * submit the form is validated first. If a photo is attached it is uploaded, and
 * uploadImageSuccess then calls saveRecord; without a photo saveRecord runs directly.
 * saveRecordSuccess resets the form through clear(), which also drops the shared photoUri and
 * photoUrl state.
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
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityWorkshopDebugBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkShopDebugContract
import com.drarenex.mt_home.mvp.model.ProductDTO
import com.drarenex.mt_home.mvp.model.WorkshopDebugVM
import com.drarenex.mt_home.mvp.presenter.WorkShopDebugPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/**
 * Serves as the contract's View, so the presenter can call back into the *Success methods below
 * once each request finishes.
 */
class WorkShopDebugActivity : BaseMVPActivity<IWorkShopDebugContract.View, WorkShopDebugPresenter>(),
    IWorkShopDebugContract.View {

    /**
     * Casts the base class's mBinding to this screen's binding type, so it must stay the same type
     * that getViewBinding inflates. Being lazy, it is only read once the base has set mBinding.
     */
    private val binding: ActivityWorkshopDebugBinding by lazy { mBinding as ActivityWorkshopDebugBinding }

    override fun getViewBinding(): ViewBinding = ActivityWorkshopDebugBinding.inflate(layoutInflater)

    override fun createPresenter(): WorkShopDebugPresenter = WorkShopDebugPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.topbar
            .setTitle("螺纹车间设备调试")
            .setLeftClickListener {
                finish()
            }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        // Both lines throw if no user is logged in, because user is force-unwrapped.
        binding.lblName.text = MTHomeApplication.user!!.name
        binding.lblDept.text = MTHomeApplication.user!!.deptname

        // Starts the form from clear()'s defaults: OK, OK, 小换 and 否, with the trim-remark row
        // hidden.
        clear()

        // The branches below go by item position, so position 0 must stay the scan item and
        // position 1 the manual-entry item, in the order they are added.
        binding.layoutProductCode.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    when (position) {
                        0 -> {
                            checkPermission()
                        }
                        1 -> {
                            inputCode()
                        }
                    }
                }
            builder.addItem("扫一扫")
            builder.addItem("手工输入")
            builder.build().show()
        }
        // A blank lot is rejected before any request is sent. The product name and draw code are
        // filled later by getProductByLotSuccess.
        binding.btnSearch.setOnClickListener {
            if (binding.txtLot.text.isEmpty()) {
                toastShow("请输入产品批号")
                binding.txtLot.requestFocus()
                return@setOnClickListener
            }
            val params = mapOf(
                Pair("code", binding.txtLot.text.toString())
            )
            mPresenter!!.getProductByLot(params)
        }
        // Any edit to the lot clears the product name and draw code, so those labels only stay
        // filled while the lot is unchanged since its last successful search.
        binding.txtLot.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.lblProductName.text = ""
                binding.lblDrawCode.text = ""
            }
        })
        // The tag of the picked item becomes the label text. saveRecord sends that text, so the
        // item strings are the values submitted.
        binding.layoutNormalFlag.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblNormalFlag.text = tag
                }
            builder.addItem("OK")
            builder.addItem("NG")
            builder.build().show()
        }
        binding.layoutResultFlag.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblResultFlag.text = tag
                }
            builder.addItem("OK")
            builder.addItem("NG")
            builder.build().show()
        }
        binding.layoutChangeFlag.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblChangeFlag.text = tag
                }
            builder.addItem("小换")
            builder.addItem("大换")
            builder.build().show()
        }
        // Position 0 (否) hides the remark row and position 1 (是) shows it and fetches the remark
        // list. Either choice clears any earlier remark, so a stale remark never survives a flag
        // change.
        binding.layoutTrimFlag.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblTrimFlag.text = tag
                    binding.lblTrimRemark.text = ""
                    binding.layoutTrimRemark.visibility = if(position == 0) View.GONE else View.VISIBLE
                    binding.viewTrimRemark.visibility = if(position == 0) View.GONE else View.VISIBLE
                    if (position == 1) {
                        mPresenter!!.getTrimRemarkList()
                    }
                }
            builder.addItem("否")
            builder.addItem("是")
            builder.build().show()
        }
        // Tapping the remark row fetches the list again, which lets the user redo the selection.
        binding.layoutTrimRemark.setOnClickListener {
            mPresenter!!.getTrimRemarkList()
        }
        // The third item is only added while a photo is attached, so position 2 (preview) can only
        // be reached when photoUri is not null.
        binding.layoutPic.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    when (position) {
                        0 -> {
                            checkPermissionCamera()
                        }
                        1 -> {
                            showPhotoChoice()
                        }
                        2 -> {
                            previewPhoto()
                        }
                    }
                }
            builder.addItem("立即拍照")
            builder.addItem("从相册里选择")
            if (photoUri != null)
                builder.addItem("查看附件")
            builder.build().show()
        }
    }

    /**
     * Registered as a field initializer, which places the registration before the activity starts,
     * as registerForActivityResult requires. A cancelled or empty scan leaves the current device
     * code untouched.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
        if (result.contents != null && result.contents.isNotEmpty()) {
            binding.lblProductCode.text = result.contents
            getExecDeptByProductCode(result.contents)
        }
    }

    /**
     * If the camera permission is already granted, the scan opens at once. Otherwise an
     * explanation dialog comes first.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            scanCode()
            return
        }
        requestPermission()
    }

    /**
     * The system permission request is only made after the user agrees in this dialog. A denial at
     * either step simply ends without scanning.
     */
    private fun requestPermission() {
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，用来扫一扫二维码，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { _, _ ->
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean? ->
                        if (granted!!) {
                            scanCode()
                        }
                    }
            }
            .show()
    }

    private fun scanCode() {
        val options = ScanOptions()
        options.setCaptureActivity(ScanCodeActivity::class.java)
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES) //识别全部条码类型
        options.setPrompt("请将条形码置于取景框内扫描")
        options.setCameraId(0)  //0为后置摄像头
        options.setBeepEnabled(true) //开启提示音
        // The timeout is 60 * 1000 = 60000 ms, that is 60 seconds.
        options.setTimeout(60 * 1000.toLong()) //设置超时时间
        options.setBarcodeImageEnabled(true) //记录扫描的条形码图片
        barcodeLauncher.launch(options)
    }

    private fun inputCode() {
        // The false argument makes empty input not allowed. The entered text is then resolved the
        // same way as a scanned code.
        MaterialDialog.Builder(this)
            .title("提示").content("请输入编号")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(
                "请输入编号", "", false
            ) { dialog: MaterialDialog?, input: CharSequence ->
                val codeInput = input.toString()
                binding.lblProductCode.text = codeInput
                getExecDeptByProductCode(codeInput)
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    /**
     * Sends the code under the key "code". The department arrives in
     * getExecDeptByProductCodeSuccess.
     */
    private fun getExecDeptByProductCode(code: String) {
        val params = mapOf(
            Pair("code", code)
        )
        mPresenter!!.getExecDeptByProductCode(params)
    }

    /**
     * An empty or null response means the code is unknown. Clearing the device code as well as the
     * department makes submitDialog block until a valid code is entered.
     */
    override fun getExecDeptByProductCodeSuccess(response: String?) {
        if (response.isNullOrEmpty()) {
            binding.lblProductCode.text = ""
            binding.lblExecDept.text = ""
            toastShow("设备编号不存在")
            return
        }
        binding.lblExecDept.text = response
    }

    override fun getProductByLotSuccess(response: ProductDTO?) {
        // A lot that is not found clears the lot field, and with it (txtLot's watcher) any earlier
        // product name and draw code.
        if (response == null) {
            binding.txtLot.setText("")
            toastShow("未搜索到产品信息！")
            return
        }
        // The draw-code label is filled from the DTO's epc field.
        binding.lblProductName.text = response.name
        binding.lblDrawCode.text = response.epc
    }

    /**
     * Shows the remarks as a multi-choice list with items 0 and 1 preselected. The chosen entries
     * are joined with commas in the order the indices arrive. For example, picking indices 0 and 2
     * of [a, b, c] gives "a,c", and picking none gives "".
     */
    override fun getTrimRemarkListSuccess(response: List<String>?) {
        val builder = MaterialDialog.Builder(this)
            .title("选择")
        // Throws if the presenter delivers a null list.
        builder.items(response!!)
            .itemsCallbackMultiChoice(arrayOf(0, 1)
            ) { materialDialog: MaterialDialog?, integers: Array<Int?>, charSequences: Array<CharSequence?> ->
                var trimRemark = ""
                for (i in integers.indices) {
                    if (trimRemark.isEmpty())
                        trimRemark = response[integers[i]!!]
                    else
                        trimRemark += "," + response[integers[i]!!]
                }
                binding.lblTrimRemark.text = trimRemark
                true
            }
            .negativeText("取消")
            .positiveText("确定")
            .show()
    }

    /**
     * Holds either the camera's output URI or the photo picked from the album. A non-null value
     * means submitDialog uploads a photo before saving. photoUrl keeps the address returned by the
     * upload.
     */
    private var photoUri: Uri? = null
    private var photoUrl: String = ""
    private val makePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // photoUri is assigned before the camera launches. On a non-OK result the URI and the
            // label are reset.
            if (it.resultCode == Activity.RESULT_OK && photoUri != null) {
                // The label shows that exactly one photo is attached.
                binding.lblPic.text = "1张"
            } else {
                photoUri = null
                binding.lblPic.text = ""
            }
        }

    /**
     * Only the first URI of the "photoUris" list is used. A cancelled pick keeps any photo already
     * attached, and a missing list extra throws.
     */
    private val choicePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val list = it.data!!.getStringArrayListExtra("photoUris")
                photoUri = Uri.parse(list!![0])
                binding.lblPic.text = "1张"
            }
        }

    /**
     * Shows the message returned by the server (and throws if it is null), then resets the form
     * for the next record.
     */
    override fun saveRecordSuccess(response: String?) {
        toastShow(response!!)
        clear()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Nothing is sent
     * until every check passes and the user confirms.
     */
    private fun submitDialog() {
        if (binding.lblProductCode.text.toString().isEmpty()) {
            toastShow("请扫一扫设备编号")
            return
        }
        if (binding.txtLot.text.toString().isEmpty()){
            toastShow("请输入产品批号")
            return
        }
        // Passes when either the product name or the draw code is filled, which normally means the
        // lot search succeeded and the lot has not been edited since.
        if (binding.lblProductName.text.toString().isEmpty()){
            if (binding.lblDrawCode.text.toString().isEmpty()){
                toastShow("请输入验证产品批号")
                return
            }
        }
        if (binding.lblNormalFlag.text.toString().isEmpty()){
            toastShow("请选择设备是否正常标记")
            return
        }
        if (binding.lblResultFlag.text.toString().isEmpty()){
            toastShow("请选择产品调试结果标记")
            return
        }
        if (binding.lblChangeFlag.text.toString().isEmpty()){
            toastShow("请选择大换还是小换标记")
            return
        }
        if (binding.lblTrimFlag.text.toString().isEmpty()){
            toastShow("请选择过程是否微调标记")
            return
        }
        // A trim remark is only required when the trim flag is 是.
        if (binding.lblTrimFlag.text == "是") {
            if (binding.lblTrimRemark.text.toString().isEmpty()) {
                toastShow("请选择过程是否微调记录")
                return
            }
        }
        // With a photo, the flow is submitPic, then the upload request, then uploadImageSuccess,
        // then saveRecord. Without one, saveRecord runs at once.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交数据吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                if (photoUri != null) {
                    submitPic()
                } else {
                    saveRecord()
                }
            }
            .show()
    }

    /**
     * Resets the photo state as well as every field. Setting txtLot also fires its watcher, which
     * clears the product name and draw code again.
     */
    private fun clear() {
        photoUrl = ""
        photoUri = null
        binding.lblExecDept.text = ""
        binding.lblProductCode.text = ""
        binding.lblProductName.text = ""
        binding.txtLot.setText("")
        binding.lblDrawCode.text = ""
        binding.lblNormalFlag.text = "OK"
        binding.txtNormalRemark.setText("")
        binding.lblResultFlag.text = "OK"
        binding.txtResultRemark.setText("")
        binding.lblChangeFlag.text = "小换"
        binding.txtChangeRemark.setText("")
        binding.lblTrimFlag.text = "否"
        binding.lblTrimRemark.text = ""
        binding.txtWeldSpe.setText("")
        binding.txtWeldLenght.setText("")
        binding.txtDebugNum.setText("")
        binding.txtProductConfirm.setText("")
        binding.txtTorque.setText("")
        binding.txtIntegrity.setText("")
        binding.layoutTrimRemark.visibility = View.GONE
        binding.viewTrimRemark.visibility = View.GONE
        binding.lblPic.text = ""
    }

    /**
     * Same permission pattern as checkPermission, except that it opens the camera rather than the
     * scanner.
     */
    private fun checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
            return
        }
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，拍摄照片，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { dialog, which ->
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean? ->
                        if (granted!!) {
                            openCamera()
                        }
                    }
                dialog.dismiss()
            }
            .show()
    }

    private fun openCamera() {
        //获取一个用于存储图片的文件
        val tempFile = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )
        try {
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //调用相机
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上需要通过FileProvider封装过的路径
            FileProvider.getUriForFile(this, "$packageName.fileprovider", tempFile)
        } else {
            //7.0以下可以直接获取路径
            Uri.fromFile(tempFile)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    /**
     * Limits the picker to one photo and passes choicePhotoLauncher, whose callback reads the
     * returned "photoUris".
     */
    private fun showPhotoChoice() {
        val bundle = Bundle()
        bundle.putInt("maxChoiceNum", 1)
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }

    /**
     * An empty response leaves photoUrl as it was, and the record is still saved, in that case
     * without a new photo address.
     */
    override fun uploadImageSuccess(response: String?) {
        if (!response.isNullOrEmpty()) {
            photoUrl = response
        }
        saveRecord()
    }

    /**
     * Force-unwraps both photoUri and the decoded bitmap, so a URI that cannot be decoded throws
     * here. The upload is keyed by the user's id under "mainId", together with the token and
     * fileType "0".
     */
    private fun submitPic() {
        val bitmap = MTHomeApplication().getBitmapFormUri(this, photoUri!!)
        val body: RequestBody = bitmap!!.toByteArray().toRequestBody("image/jpg".toMediaType())
        val params = mapOf(
            Pair("token", TokenUtils.token),
            Pair("fileType", "0"),
            Pair("mainId", MTHomeApplication.user!!.userid)
        )
        mPresenter!!.uploadImage(params, body)
    }

    /**
     * Passes the attached photo's URI as a one-element "picUrls" list for preview.
     */
    private fun previewPhoto() {
        val picUrls = ArrayList<String>()
        picUrls.add(photoUri.toString())
        val bundle = Bundle()
        bundle.putStringArrayList("picUrls", picUrls)
        startActivity(PicPreviewActivity::class.java, bundle)
    }

    /**
     * Builds the record entirely from the current view state, so every field must have been
     * validated or defaulted by this point.
     */
    private fun saveRecord() {
        val workshopDebugVM = WorkshopDebugVM()
        workshopDebugVM.apply {
            userId = MTHomeApplication.user!!.userid
            userName = MTHomeApplication.user!!.name
            productCode = binding.lblProductCode.text.toString()
            productName = binding.lblProductName.text.toString()
            batchCode = binding.txtLot.text.toString()
            drawCode = binding.lblDrawCode.text.toString()
            normalFlag = binding.lblNormalFlag.text.toString()
            normalRemark = binding.txtNormalRemark.text.toString()
            resultFlag = binding.lblResultFlag.text.toString()
            resultRemark = binding.txtResultRemark.text.toString()
            changeFlag = binding.lblChangeFlag.text.toString()
            changeRemark = binding.txtChangeRemark.text.toString()
            // The trim flag is sent as 是 when set and as an empty string otherwise, never as 否.
            trimFlag = if(binding.lblTrimFlag.text == "是"){binding.lblTrimFlag.text.toString()}else{""}
            trimRemark = binding.lblTrimRemark.text.toString()
            execDept = binding.lblExecDept.text.toString()
            weldSpec = binding.txtWeldSpe.text.toString()
            weldLenght = binding.txtWeldLenght.text.toString()
            debugNum = binding.txtDebugNum.text.toString()
            productConfirm = binding.txtProductConfirm.text.toString()
            torque = binding.txtTorque.text.toString()
            integrity = binding.txtIntegrity.text.toString()
            // The qualifier is needed because inside apply a plain photoUrl would refer to the
            // record's own property, not to this activity's.
            photoUrl = this@WorkShopDebugActivity.photoUrl
        }
        mPresenter!!.saveRecord(workshopDebugVM)
    }
}
