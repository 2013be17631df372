/*
 * Shows one deduction order for review and lets the current approver submit a decision, with up to
 * five optional photos attached. initView starts a chain of presenter calls: getDeductionById
 * fills the header rows, then getRecordList adds one block of rows per past step, and shows the
 * opinion box and a submit action when the user has operators to pick from. Submitting goes
 * through showOperatorChoice, which sets lastStepId and nextOptUserId, then submitDialog, which
 * checks the date, then doCheck. doCheck either sends checkRecord at once or uploads each photo,
 * and uploadImageSuccess sends checkRecord after the last URL comes back. picList holds the photo
 * Uris followed by a trailing "+" add tile, and several methods rely on that tile being last.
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
import android.text.InputType
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.bridalor.kisstools.utils.DateTimeUtil
import com.bridalor.kisstools.utils.DeviceUtil
import com.drarenex.mt_home.adapter.PicAdapter
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivitySeqkoukuancheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISEQKoukuanCheckContract
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanFileBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanStepBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.SEQKoukuanCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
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
import java.text.DecimalFormat

class SEQKoukuanCheckActivity : BaseMVPActivity<ISEQKoukuanCheckContract.View, SEQKoukuanCheckPresenter>(), ISEQKoukuanCheckContract.View {

    /**
     * Mixes String section headers and SetItemBean rows in display order; itemClick indexes it
     * with the adapter position, so the two must stay in step.
     */
    private val dataArray = arrayListOf<Any>()
    /**
     * Holds step beans in response order, so the index stored in an attachment row's tag maps back
     * to that step's files.
     */
    private val allStepListArray = arrayListOf<SEQKoukuanStepBean>()
    private lateinit var adapter: SettingAdapter

    /**
     * Set only in getDeductionByIdSuccess; getRecordListSuccess, showOperatorChoice and doCheck
     * read it and rely on that callback having already run.
     */
    private lateinit var theItemBean: SEQKoukuanBean

    /**
     * Starts as the order's dAmount and is replaced by the amount edit dialog; this value, not the
     * row text, is what gets submitted.
     */
    private var amount = 0.0
    private var orderId: String? = ""
    /**
     * Both are written by showOperatorChoice just before submitDialog; nextOptUserId stays 0 when
     * the chosen operator needs no next user.
     */
    private var lastStepId: Int = 0
    private var nextOptUserId: Int = 0

    private lateinit var binding: ActivitySeqkoukuancheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding


    override fun getViewBinding(): ViewBinding {
        return ActivitySeqkoukuancheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SEQKoukuanCheckPresenter {
        return SEQKoukuanCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivitySeqkoukuancheckBinding
        // Binds the included stateful list layout from the same root view, so its recyclerView is
        // the one inside this activity's layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("SQE供应商扣款审核").setLeftClickListener {
            this.finish()
        }
        picAdapter = PicAdapter(this, picList)
        picAdapter.setOnAdapterListener(object : PicAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                picItemClick(position)
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewPic.layoutManager = layoutManager
        // Leaves a 5 dp gap to the right of every thumbnail except the last one, the "+" tile.
        binding.recyclerViewPic.addItemDecoration(SpacesItemDecoration(5))
        binding.recyclerViewPic.adapter = picAdapter
        // The list starts with only the "+" tile, so a size of 1 means no photos have been picked.
        picList.clear()
        picList.add("+")
        picAdapter.notifyDataSetChanged()


        adapter = SettingAdapter(this, dataArray)

        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        pickerDate = DatePicker(this)
        val wheelLayout: DateWheelLayout = pickerDate.wheelLayout
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // Limits picking to a span from January 1 of last year to December 31 of next year, with
        // today selected first; in year Y that is Y-1-01-01 through Y+1-12-31.
        wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setResetWhenLinkage(false)
        // Adds a fixed 00:00:01 time before formatting; submission later parses this label back
        // with the "yyyy-MM-dd" pattern.
        pickerDate.setOnDatePickedListener { year: Int, month: Int, day: Int ->
            binding.lblDeductionDate.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
        }
        binding.layoutDeductionDate.setOnClickListener {
            pickerDate.setTitle("请选择扣款执行时间")
            pickerDate.show()
        }

        // Both sections stay hidden until getRecordListSuccess finds operators for the current
        // user and, for the date row, a matching handler flag.
        binding.layoutOpinion.visibility = View.GONE
        binding.layoutDeductionDate.visibility = View.GONE

        // The "orderId" extra must be present, because the !! below throws without it, and it must
        // be numeric, because submission calls toInt on it.
        orderId = intent.getStringExtra("orderId")
        //加载内容
        val p = mapOf("ID" to orderId!!, "iUserID" to MTHomeApplication.user!!.userid)
        mPresenter!!.getDeductionById(p)
    }

    override fun getDeductionByIdSuccess(response: SEQKoukuanBean?) {
        // A null response throws here, and no rows are built.
        theItemBean = response!!
        amount = response.dAmount

        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("供应商：", response.cSupplierName, false))
        dataArray.add(SetItemBean("扣款类型：", response.cDictName, false))
        // Formats the amount with grouping commas and up to two decimals, so 12345.6 shows as
        // "12,345.6"; the edit dialog removes the commas again.
        val c = DecimalFormat("#,###.##").format(response.dAmount)
        dataArray.add(
            SetItemBean(
                "扣款金额：",
                c,
                theItemBean.iLastStep == 0 || theItemBean.iStep == 1
            )
        )
        dataArray.add(
            SetItemBean(
                "当前流程名称：",
                response.CurrentStepName,
                false
            )
        )

        dataArray.add(SetItemBean("提交日期：", response.dCreatedTime, false))
        dataArray.add(SetItemBean("扣款执行时间：", response.dDeductionDate, false))
        dataArray.add(SetItemBean("当前状态：", response.isClosedStr, false))

        //加载步骤信息
        val p = mapOf("ID" to orderId!!)
        // Step rows are requested only after the header rows exist, so they are appended below the
        // header rows.
        mPresenter!!.getRecordList(p)
    }

    override fun getRecordListSuccess(response: List<SEQKoukuanStepBean>?) {
        allStepListArray.addAll(response!!)
        for (i in 0 until response.size) {
            val stepBean = response[i]
            dataArray.add(stepBean.cStepName)
            dataArray.add(SetItemBean("审核意见：", stepBean.cOptName, false))
            dataArray.add(SetItemBean("审核说明：", stepBean.cRemark, false))
            dataArray.add(SetItemBean("审核人：", stepBean.cOptUserName, false))
            dataArray.add(SetItemBean("审核日期：", stepBean.dCreatedTime, false))
            //是否有附件
            if (stepBean.LstFiles!!.isNotEmpty()) {
                dataArray.add(SetItemBean("查看附件", "", true, false, false, i.toString()))
            }
        }
        // A single refresh runs after both the header rows and the step rows are in dataArray.
        adapter.notifyDataSetChanged()

        //有步骤 表示需要审核
        if (theItemBean.LstStepOperator!!.isNotEmpty()) {
            binding.layoutOpinion.visibility = View.VISIBLE

            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    showOperatorChoice()
                }
            })
            //当前流程是否需要选择日期
            if (theItemBean.CurrentStep != null && theItemBean.CurrentStep!!.cHandlerNo != null && theItemBean.CurrentStep!!.cHandlerNo!!.indexOf(
                    "1"
                ) >= 0
            ) {
                binding.layoutDeductionDate.visibility = View.VISIBLE
            }
        }
    }

    override fun checkRecordSuccess(response: String?) {
        toastShow("提交成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun uploadImageSuccess(response: String?) {
        // Each upload callback adds one URL, and the submit below runs only once every photo is
        // back.
        fileUrlList.add(response!!)

        // picList.size - 1 leaves out the "+" tile, so with three photos picList has size 4 and
        // checkRecord runs on the third returned URL.
        if (fileUrlList.size == picList.size - 1) {
            val checkData = SEQKoukuanVM(
                orderId!!.toInt(),
                theItemBean.iSupplierID,
                amount,
                theItemBean.iDictId,
                lastStepId,
                binding.txtOpinion.text.toString(),
                MTHomeApplication.user!!.userid.toInt(),
                DateTimeUtil.getDate(binding.lblDeductionDate.text.toString(), "yyyy-MM-dd"),
                nextOptUserId
            )
            // Every uploaded URL goes in as a SEQKoukuanFileBean with id 0, in the order the
            // responses arrived.
            for (file in fileUrlList) {
                checkData.LstFile.add(SEQKoukuanFileBean(0, file))
            }
            mPresenter!!.checkRecord(checkData)
        }
    }


    private var photoUri: Uri? = null
    private val picList = arrayListOf<Any>()
    private val fileUrlList = arrayListOf<String>()

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val widthSpacing: Int = DeviceUtil.dp2px(space)
            outRect.left = 0
            outRect.top = 0
            outRect.bottom = 0
            // The last position is the "+" tile, so no spacing is added after it.
            if (parent.getChildLayoutPosition(view) == picList.size - 1) {
                outRect.right = 0
            } else {
                outRect.right = widthSpacing
            }
        }
    }

    private lateinit var picAdapter: PicAdapter
    private fun picItemClick(position: Int) {
        if (picList[position] == "+") {
            // A size of 6 means five photos plus the tile, so the add is refused at that point.
            if (picList.size >= 6) {
                toastShow("图片数量最多不能超过5张")
            } else {
                BottomSheet.BottomListSheetBuilder(this@SEQKoukuanCheckActivity)
                    .setTitle("").setOnSheetItemClickListener { dialog, itemView, abc, text ->
                        dialog.dismiss()
                        // The sheet index follows the order of addItem: 0 takes a photo with the
                        // camera, and 1 picks from the album.
                        when (abc) {
                            0 -> checkPermissionCamera()
                            1 -> showPhotoChoice()
                            else -> {}
                        }
                    }
                    .addItem("立即拍照")
                    .addItem("从相册里选择")
                    .build()
                    .show()
            }
        } else {
            //点击大图预览
            val bundle = Bundle()
            // Only Uri entries are passed, so the "+" tile is skipped and the preview gets every
            // picked photo, not only the one clicked.
            var bitmapArr = arrayListOf<String>()
            for (s in picList) {
                if (s is Uri) {
                    bitmapArr.add(s.toString())
                }
            }
            bundle.putStringArrayList("picUrls", bitmapArr)
            startActivity(PicPreviewActivity::class.java, bundle)
        }
    }

    //检查照相权限
    private fun checkPermissionCamera() {
        // With permission already granted the camera opens at once; otherwise an explanation
        // dialog asks first, and the camera opens only if the runtime request is granted.
        if (ContextCompat.checkSelfPermission(
                this@SEQKoukuanCheckActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                    val rxPermissions = RxPermissions(this)
                    rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) {
                                openCamera()
                            }
                        }
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The launcher is registered as a property initializer so that it exists before the activity
     * starts, as the Activity Result API requires.
     */
    private val makePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (photoUri != null) {
                // Removes the trailing "+", appends the new photo and puts "+" back, which keeps
                // the tile last.
                picList.removeAt(picList.size - 1)
                picList.add(photoUri!!)
                picList.add("+")
                picAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun openCamera() {

        //创建File对象，用于存储拍照后的图片
        val outputImage = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On Android N and later the file is shared through a FileProvider content Uri using the
        // "<packageName>.fileprovider" authority; older versions use a plain file Uri.
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, packageName + ".fileprovider", outputImage)
        } else {
            Uri.fromFile(outputImage)
        }
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

        makePhotoLauncher.launch(intent)
    }

    private val choicePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Expects a "photoUris" string list extra; each entry is parsed to a Uri and inserted
        // before a re-added "+" tile.
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            picList.removeAt(picList.size - 1)
            val uris = it.data!!.getStringArrayListExtra("photoUris")
            for (u in uris!!) {
                picList.add(Uri.parse(u))
            }
            picList.add("+")
            picAdapter.notifyDataSetChanged()
        }
    }

    private fun showPhotoChoice() {
        val bundle = Bundle()
        // Caps the selection so the total stays at five or fewer: with two photos picList has size
        // 3, so 6 - 3 allows 3 more.
        bundle.putInt("maxChoiceNum", 6 - picList.size)
        startActivityForResult(
            choicePhotoLauncher,
            ChoicePhotoActivity::class.java,
            bundle
        )
    }

    private lateinit var pickerDate: DatePicker

    private fun itemClick(position: Int) {
        val theSetItem = dataArray[position]
        if (theSetItem is SetItemBean) {
            //扣款金额
            if (theSetItem.title == "扣款金额：") {
                if (theSetItem.showNext) {
                    MaterialDialog.Builder(this)
                        .title("提示")
                        .content("请输入扣款金额")
                        .inputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .input("请输入扣款金额", theSetItem.subTitle, false)
                        { dialog: MaterialDialog?, input: CharSequence ->
                            val parsed = input.toString().replace(",", "").toDoubleOrNull()
                            if (parsed == null) {
                                toastShow("请输入扣款金额")
                                return@input
                            }
                            amount = parsed
                            (dataArray[position] as SetItemBean).subTitle = input.toString()

                            adapter.notifyDataSetChanged()
                        }
                        .negativeText("取消")
                        .positiveText("确定")
                        .cancelable(true)
                        .show()
                }
            }

            // Only attachment rows carry a non-empty tag, which is the step index set in
            // getRecordListSuccess.
            if (theSetItem.tag.length > 0) {
                val theStepModel = allStepListArray[theSetItem.tag.toInt()]
                val bitmapArr = arrayListOf<String>()
                for (bit in theStepModel.LstFiles!!) {
                    bitmapArr.add(bit.cUrl)
                }
                val bundle = Bundle()
                bundle.putStringArrayList("picUrls", bitmapArr)
                startActivity(PicPreviewActivity::class.java, bundle)
            }
        }
    }


    /**
     * 审核信息提交
     */
    private fun showOperatorChoice() {
        //显示选择框
        val builder = BottomSheet.BottomListSheetBuilder(this@SEQKoukuanCheckActivity)
            .setTitle("选择操作")
            .setOnSheetItemClickListener { dialog, itemView, position, Tag ->
                dialog.dismiss()
                //是否需要选择下一环节 并且选择审核人员
                val theOperatorItem = theItemBean.LstStepOperator!![position]

                // When the operator needs a next user, a single candidate is picked automatically
                // and several candidates open a second sheet; otherwise the step is submitted with
                // no next user.
                if (theOperatorItem.iChooseNext == 1 && theOperatorItem.NextLstStepUser!!.isNotEmpty()) {
                    if (theOperatorItem.NextLstStepUser!!.size == 1) {
                        nextOptUserId = theOperatorItem.NextLstStepUser!![0].iUserId
                        lastStepId = theOperatorItem.ID
                        submitDialog()
                    } else {
                        val builder = BottomSheet.BottomListSheetBuilder(this@SEQKoukuanCheckActivity)
                            .setTitle("选择")
                            .setOnSheetItemClickListener { dialog, itemView, position, Tag ->
                                dialog.dismiss()
                                nextOptUserId =
                                    theOperatorItem.NextLstStepUser!![position].iUserId
                                lastStepId = theOperatorItem.ID
                                submitDialog()
                            }
                        for (stepuser in theOperatorItem.NextLstStepUser!!) {
                            builder.addItem(stepuser.cAttUserName)
                        }
                        builder.build().show()
                    }
                } else {
                    lastStepId = theOperatorItem.ID
                    nextOptUserId = 0
                    submitDialog()
                }
            }
        // Items are added in LstStepOperator order, so the clicked sheet position indexes that
        // same list; a single next user's name is shown next to the operator.
        for (opt in theItemBean.LstStepOperator!!) {
            if (opt.iChooseNext == 1 && opt.NextLstStepUser!!.isNotEmpty() && opt.NextLstStepUser!!.size == 1) {
                builder.addItem("${opt.cName}  ${opt.NextLstStepUser!![0].cAttUserName}")
            } else {
                builder.addItem("${opt.cName}")
            }
        }
        builder.build().show()
    }

    private fun submitDialog() {
        //是否需要选择日期
        if (binding.layoutDeductionDate.visibility == View.VISIBLE) {
            if (theItemBean.CurrentStep != null && theItemBean.CurrentStep!!.cHandlerNo != null && theItemBean.CurrentStep!!.cHandlerNo!!.indexOf(
                    "1"
                ) >= 0
            ) {
                if (binding.lblDeductionDate.text.toString().isEmpty()) {
                    toastShow("请选择扣款执行时间")
                    return
                }
            }
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                doCheck()
            }
            .show()
    }

    private fun doCheck() {
        // Only the "+" tile is present, so the check is submitted without any attachments.
        if (picList.size == 1) {
            val checkData = SEQKoukuanVM(
                orderId!!.toInt(),
                theItemBean.iSupplierID,
                amount,
                theItemBean.iDictId,
                lastStepId,
                binding.txtOpinion.text.toString(),
                MTHomeApplication.user!!.userid.toInt(),
                DateTimeUtil.getDate(binding.lblDeductionDate.text.toString(), "yyyy-MM-dd"),
                nextOptUserId
            )

            mPresenter!!.checkRecord(checkData)
        } else {
            val bitmapArr = arrayListOf<Any>()
            for (bit in picList) {
                if (bit is Uri) {
                    bitmapArr.add(bit)
                }
            }

            // Clearing first lets the count in uploadImageSuccess start from zero for this
            // submission.
            fileUrlList.clear()
            for (bitmap in bitmapArr) {
                //上传照片获取图片路径
                val bitmapm = MTHomeApplication().getBitmapFormUri(this, bitmap as Uri)
                //转换成byte[]
                val requestBody = bitmapm!!.toByteArray().toRequestBody("image/jpg".toMediaType())

                // Each photo is sent as a separate upload; the responses come back in
                // uploadImageSuccess, which collects the URLs and submits once all of them have
                // arrived.
                val p = mapOf("token" to TokenUtils.token, "fileType" to "0", "mainId" to "0")

                //获取图片服务器地址
                mPresenter!!.uploadImage(p, requestBody)
            }
        }
    }

}
