/*
 * Shows one repair report as a list of section headers, editable rows and replaced-part rows, and
 * sends it to the next workflow step. initView reads orderId and asks the presenter for the
 * report. getRepairByIdSuccess stores it in theItemBean, and loadData rebuilds dataArray from that
 * object. Every later edit (text dialogs, the date picker, bottom-sheet choices, added or deleted
 * parts) writes back into theItemBean and calls loadData again. The 操作 action fills lastStepId and
 * lstUser; confirming uploads a new photo first when photoUri is set, then submit posts a
 * RepairReportVM, and submitSuccess either notifies the chosen users or closes with RESULT_OK.
 * Rows, pickers and actions read theItemBean, so they only work once the report has arrived.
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
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.RepairReportEditAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IRepairReportEditContract
import com.drarenex.mt_home.mvp.model.EquipmentData
import com.drarenex.mt_home.mvp.model.RepairReportData
import com.drarenex.mt_home.mvp.model.RepairReportLstUser
import com.drarenex.mt_home.mvp.model.RepairReportPartsData
import com.drarenex.mt_home.mvp.model.RepairReportVM
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.WorkshopData
import com.drarenex.mt_home.mvp.presenter.RepairReportEditPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 身份：设备报修（单据）编辑页面
 */
class RepairReportEditActivity : BaseMVPActivity<IRepairReportEditContract.View, RepairReportEditPresenter>(), IRepairReportEditContract.View {

    /**
     * Set in initView from mBinding. includeBinding then binds the stateful recycler layout found
     * under the same root view.
     */
    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * One picker serves both the start-time and end-time rows. forStartDatetime is set just before
     * show, and it decides which field the pick listener writes.
     */
    private lateinit var picker: DatimePicker
    private var forStartDatetime = false

    /**
     * "0" marks a new report. loadData then shows only section 1, submitSuccess links the notice
     * to the id the server returns, and submit sends it through toInt.
     */
    private var orderId: String = ""

    /**
     * ID of the step operator chosen in showOperatorChoice, sent as iOptId. It stays 0 until an
     * operator is picked.
     */
    private var lastStepId: Int = 0//点击的提交按钮，对应的stepId

    /**
     * Holds String section headers, SetItemBean rows and RepairReportPartsData rows in display
     * order. The adapter gets this same list, so the positions it reports index straight into it,
     * and loadData refills it in place.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: RepairReportEditAdapter

    /**
     * lateinit: any read before getRepairByIdSuccess throws UninitializedPropertyAccessException,
     * which includes the picker listener and every row click.
     */
    private lateinit var theItemBean: RepairReportData//服务器得到的全部数据都在这里
    /**
     * Next-step users picked in showOperatorChoice. It is sent as LstUser, and a non-empty list
     * makes submitSuccess send a notice to these ids.
     */
    private var lstUser = arrayListOf<RepairReportLstUser>()
    /**
     * Local photo that is taken or chosen but not yet uploaded. When it is non-null, submitDialog
     * uploads it before submitting, and loadData shows the photo row as 1张.
     */
    private var photoUri: Uri? = null
    private var cameraUri: Uri? = null//相机拍照输出地址，拍照成功后才赋给photoUri
    /**
     * Stays empty until uploadImageSuccess gets a non-empty address. submit prefers it over the
     * stored cPic.
     */
    private var photoUrl: String = ""//上传图片得到的文件在服务器的地址

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RepairReportEditPresenter {
        return RepairReportEditPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast expects mBinding to be the CommandActivityListBinding that getViewBinding
        // inflates.
        binding = mBinding as CommandActivityListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("设备报修").setLeftClickListener { finish() }
        // The adapter shares dataArray by reference. Clearing and refilling the list, then calling
        // notifyDataSetChanged, is how every redraw reaches the screen.
        adapter = RepairReportEditAdapter(this, dataArray)
        // Both callbacks pass adapter positions, which itemClick and itemDelClick use as indexes
        // into dataArray.
        adapter.setOnAdapterListener(object : RepairReportEditAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@RepairReportEditActivity.itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                this@RepairReportEditActivity.itemDelClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter


        // The picker is created once here and reused for both time rows.
        picker = DatimePicker(this)
        //设置日期、时间的显示模式及标签
        val layout = picker.wheelLayout
        layout.setDateMode(0)
        layout.setTimeMode(0)
        layout.setDateLabel("年", "月", "日")
        layout.setTimeLabel("时", "分", "秒")
        // Allows picks from one year before now to one year after now, with now preselected.
        layout.setRange(
            DatimeEntity.yearOnFuture(-1),
            DatimeEntity.yearOnFuture(1),
            DatimeEntity.now()
        )
        // Builds the value without zero padding, so month 3 and minute 7 come out as "3" and "7",
        // not "03" and "07".
        picker.setOnDatimePickedListener { year, month, day, hour, minute, second ->
            if (forStartDatetime) {
                theItemBean.dRepairStartTime = "$year-$month-$day $hour:$minute:$second"
            } else {
                theItemBean.dRepairEndTime = "$year-$month-$day $hour:$minute:$second"
            }
            // The redraw also updates the 合计时间 row, which loadData takes from getUsedTime.
            loadData()
        }

        // A missing extra falls back to "0", which opens the page in new-report mode.
        orderId = intent.getStringExtra("orderId") ?: "0"


        // user!! throws when no user is logged in. The same user id is sent again later as
        // iFillATTUserId and iAttUserId.
        val param = mapOf(
            "ID" to orderId,
            "iAttUserId" to (MTHomeApplication.user!!.userid)//当前用户ID
        )
        // Until the answer reaches getRepairByIdSuccess, theItemBean is unset and the list stays
        // empty.
        mPresenter!!.getRepairById(param)
    }

    /**
     * response!! throws on a null answer. Every later method relies on theItemBean having been set
     * here.
     */
    override fun getRepairByIdSuccess(response: RepairReportData?) {
        theItemBean = response!!
        loadData()
    }


    /**
     * The sheet adds each cName in list order, so the clicked position indexes response directly.
     * The picked ID and name are copied into theItemBean, and loadData redraws. An empty list
     * opens a sheet with only the title.
     */
    override fun getWorkshopListSuccess(response: List<WorkshopData>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择车间")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val item = response!![position]
                theItemBean.iWorkshopID = item.ID
                theItemBean.cWorkshopName = item.cName
                loadData()
            }.also { sheetBuilder ->
                response!!.forEach {
                    sheetBuilder.addItem(it.cName)
                }
                sheetBuilder.build().show()
            }
    }

    /**
     * Same flow as the workshop choice, but the pick fills iEquipmentId and cEquipmentName.
     */
    override fun getEquipmentListSuccess(response: List<EquipmentData>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择设备")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val item = response!![position]
                theItemBean.iEquipmentId = item.ID
                theItemBean.cEquipmentName = item.cName
                loadData()
            }.also { sheetBuilder ->
                response!!.forEach {
                    sheetBuilder.addItem(it.cName)
                }
                sheetBuilder.build().show()
            }
    }

    /**
     * Answers the request itemClick sends with iTypeId "4". The pick fills iReasonType and
     * cReasonTypeName.
     */
    override fun getReasonTypeSuccess(response: List<SEQKoukuanTypeBean>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择原因类型")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val item = response!![position]
                theItemBean.iReasonType = item.ID
                theItemBean.cReasonTypeName = item.cName
                loadData()
            }.also { sheetBuilder ->
                response!!.forEach {
                    sheetBuilder.addItem(it.cName)
                }
                sheetBuilder.build().show()
            }
    }

    /**
     * Answers the request itemClick sends with iTypeId "3". The pick fills iType and cTypeName.
     */
    override fun getRepairTypeSuccess(response: List<SEQKoukuanTypeBean>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择维修类型")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val item = response!![position]
                theItemBean.iType = item.ID
                theItemBean.cTypeName = item.cName
                loadData()
            }.also { sheetBuilder ->
                response!!.forEach {
                    sheetBuilder.addItem(it.cName)
                }
                sheetBuilder.build().show()
            }
    }


    /**
     * An empty upload response keeps any earlier photoUrl, and the submit goes ahead either way.
     * submit sends photoUrl as cPic, so without an upload it sends the stored cPic.
     */
    override fun uploadImageSuccess(response: String?) {
        if (!response.isNullOrEmpty()) {
            this.photoUrl = response
        }
        submit()
    }

    /**
     * Reached after submit. Only a non-empty lstUser leads to a notice; otherwise the page closes
     * at once.
     */
    override fun submitSuccess(response: String?) {
        if (lstUser.isNotEmpty()) {//发起报修-》发送消息通知相应人
            // Joins the chosen user ids with commas. For example, ids 12 and 35 give "12,35", and
            // a single id gives just that id.
            var str = ""
            lstUser.forEach {
                if (str.isNullOrEmpty()) {
                    str = it.iAttUserID.toString()
                } else {
                    str = "$str,${it.iAttUserID}"
                }
            }
            val cWorkshopName = theItemBean.cWorkshopName
            val cEquipmentName = theItemBean.cEquipmentName
            val param = mapOf(
                "title" to "设备报修",
                "content" to "有设备需要维修，车间：${cWorkshopName}，设备号：$cEquipmentName，故障现象：${theItemBean.cSymptom}",
                // A new report ("0") is linked by the id the server answers for it.
                "url" to "mthome://repair?orderId=${if (orderId == "0") response else orderId}",
                "userIds" to str,
            )
            // The page stays open here; sendNoticeSuccess sets the result and finishes.
            mPresenter!!.sendNotice(param)
        } else {
            // RESULT_OK lets the caller know the report was submitted.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Rebuilds every row from theItemBean and the current step each time, so edits only need to
     * change theItemBean and call this.
     */
    private fun loadData() {
        //根据当前步骤的处理节点决定各部分是否可编辑
        var isReadOnly1 = false//申报信息
        var isReadOnly2 = false//设备科研判
        var isReadOnly3 = false//维修信息
        var isReadOnly4 = false//车间审核
        val stepInfo = theItemBean.CurrentStep
        if (stepInfo != null) {
            val cHandlerNo = stepInfo.cHandlerNo
            if (cHandlerNo != null) {
                // Substring tests: cHandlerNo "23" sets flags 2 and 3 and leaves 1 and 4 false. No
                // CurrentStep, or a null cHandlerNo, leaves all four false.
                isReadOnly1 = cHandlerNo.contains("1")
                isReadOnly2 = cHandlerNo.contains("2")
                isReadOnly3 = cHandlerNo.contains("3")
                isReadOnly4 = cHandlerNo.contains("4")
            }
        }

        // The order of the adds below fixes the positions that itemClick and itemDelClick receive.
        dataArray.clear()
        //申报信息
        dataArray.add("1、申报信息")
        dataArray.add(SetItemBean("车间", theItemBean.cWorkshopName, isReadOnly1))
        dataArray.add(SetItemBean("设备", theItemBean.cEquipmentName, isReadOnly1))
        // tag "1" sends the row to the free-text dialog branch of itemClick. Rows without a tag
        // are handled by their title instead.
        dataArray.add(SetItemBean("故障现象", theItemBean.cSymptom, isReadOnly1,tag = "1"))
        //没有本地照片且服务器上没有附件时显示为空，否则显示1张
        val picUrl = theItemBean.cPic
        // Shows 1张 if either a local photo is waiting or the server already has a cPic, and empty
        // only when both are missing.
        if (photoUri == null && picUrl.isNullOrEmpty()) {
            dataArray.add(SetItemBean("附件照片", "", isReadOnly1))
        } else {
            dataArray.add(SetItemBean("附件照片", "1张", isReadOnly1))
        }
        // A new report ("0") shows only the declaration section. The judgement, repair and review
        // sections appear once the report exists.
        if (orderId != "0") {
            //已有单据：设备科研判、维修信息、车间审核
            //设备科研判 提交数据：维修类型
            dataArray.add("2、设备科研判")
            dataArray.add(SetItemBean("维修类型", theItemBean.cTypeName, isReadOnly2))
            //维修记录
            dataArray.add("3、维修信息")
            dataArray.add(SetItemBean("维修开始时间", theItemBean.dRepairStartTime, isReadOnly3))
            dataArray.add(SetItemBean("维修结束时间", theItemBean.dRepairEndTime, isReadOnly3))
            // Built without the flag argument, so this row uses SetItemBean's default for it.
            dataArray.add(SetItemBean("合计时间", theItemBean.getUsedTime()))
            dataArray.add(SetItemBean("原因分析", theItemBean.cReason, isReadOnly3,tag = "1"))
            dataArray.add(SetItemBean("原因类型", theItemBean.cReasonTypeName, isReadOnly3))
            dataArray.add(SetItemBean("处理方案", theItemBean.cHandling, isReadOnly3,tag = "1"))
            dataArray.add(SetItemBean("改善建议", theItemBean.cImprovement, isReadOnly3,tag = "1"))
            dataArray.add(SetItemBean("其他问题隐患", theItemBean.cOtherProblem, isReadOnly3,tag = "1"))
            dataArray.add(SetItemBean("车间配合度", theItemBean.cCooperate, isReadOnly3,tag = "1"))
            // The add-parts row exists only while flag 3 is true. itemClick reaches the part
            // picker only through this row.
            if (isReadOnly3) {
                dataArray.add(SetItemBean("更换配件", "", isReadOnly3))
            }
            // LstParts!! throws if the server sends null for an existing report. Adding a part
            // creates the list when it is missing.
            if (theItemBean.LstParts!!.isNotEmpty()) {
                //当前维修记录可以修改则为true
                theItemBean.LstParts!!.forEach {
                    // Rewritten on every rebuild, so deletability always follows the current flag
                    // 3 value, and itemDelClick checks it.
                    it.canDel = isReadOnly3
                    // The same part objects sit in both LstParts and dataArray, which lets
                    // itemDelClick remove the clicked row's object from LstParts.
                    dataArray.add(it)
                }
            }
            //车间审核
            dataArray.add("4、车间审核")
            dataArray.add(SetItemBean("车间意见", theItemBean.cFeedback, isReadOnly4,tag = "1"))
            //操作记录
            dataArray.add(SetItemBean("设备维修操作记录", "",true))
        }
        adapter.notifyDataSetChanged()
        //处理topbar
        if (theItemBean.LstStepOperator!!.isNotEmpty()) {
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("操作") {
                override fun performAction(view: View) {
                    this@RepairReportEditActivity.showOperatorChoice()
                }
            })
        }
    }


    ///Item点击事件
    private fun itemClick(position: Int) {
        // Section headers (Strings) and part rows match no branch, so clicking them does nothing
        // here.
        val data = dataArray[position]
        if (data is SetItemBean) {
            if (data.title == "附件照片") {
                //看是不是只能看
                if (data.showNext) {//可以点击//弹出 立即拍照 与 选择图片，与查看图片（服务器地址）
                    val picUrl = theItemBean.cPic
                    // Sheet positions follow the addItem order: 0 is the camera, 1 is the album,
                    // and 2 (only when cPic exists) previews the server photo.
                    if (picUrl.isNullOrEmpty()) {
                        BottomSheet.BottomListSheetBuilder(this)
                            .setTitle("附件照片")
                            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                                dialog.dismiss()
                                when (position) {
                                    0 -> {//立即拍照,应该检查CAMERA权限 Manifest.permission.CAMERA,
                                        checkPermissionCamera()
                                    }
                                    1 -> {//从相册里选择
                                        showPhotoChoice()
                                    }
                                }
                            }
                            .addItem("立即拍照")
                            .addItem("从相册里选择")
                            .build().show()
                    } else {
                        BottomSheet.BottomListSheetBuilder(this)
                            .setTitle("附件照片")
                            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                                dialog.dismiss()
                                when (position) {
                                    0 -> {//立即拍照,应该检查CAMERA权限 Manifest.permission.CAMERA,
                                        checkPermissionCamera()
                                    }
                                    1 -> {//从相册里选择
                                        showPhotoChoice()
                                    }
                                    2 -> {//查看图片
                                        previewPhoto()
                                    }
                                }
                            }
                            .addItem("立即拍照")
                            .addItem("从相册里选择")
                            .addItem("查看附件")
                            .build().show()
                    }

                } else {//不能编辑->仅可查看服务器上的附件
                    // When the row is locked, only a server-side cPic can be viewed. A local
                    // photoUri is never previewed.
                    val picUrl = theItemBean.cPic
                    if (!picUrl.isNullOrEmpty()) {
                        //查看附件照片
                        previewPhoto()
                    }
                }
            } else {
                if (data.showNext) {//可以点击
                    // An empty tag means the row is handled by its title below. Rows built with
                    // tag "1" open a prefilled text dialog instead.
                    if (data.tag.isNullOrEmpty()) {
                        when (data.title) {
                            "车间" -> {
                                //选择手工车间
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入查询关键字")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入查询关键字", "", true
                                    ) { dialog, input ->
                                        val param = mapOf(
                                            "cName" to input.toString(),
                                        )
                                        // The keyword goes to the server as cName, and the matches
                                        // come back as a pick list in getWorkshopListSuccess.
                                        mPresenter!!.getWorkshopList(param)
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "设备" -> {
                                //选择手工设备
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入查询关键字")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入查询关键字", "", true
                                    ) { dialog, input ->
                                        val param = mapOf(
                                            "cName" to input.toString(),
                                        )
                                        // The matches come back as a pick list in
                                        // getEquipmentListSuccess.
                                        mPresenter!!.getEquipmentList(param)
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "原因类型" -> {
                                val param = mapOf(
                                    "iTypeId" to "4",
                                )
                                mPresenter!!.getReasonType(param)
                            }
                            "维修类型" -> {
                                val param = mapOf(
                                    "iTypeId" to "3",
                                )
                                mPresenter!!.getRepairType(param)
                            }
                            "维修开始时间" -> {
                                // The flag must be set before show, because the shared listener
                                // reads it only when a value is picked.
                                this.forStartDatetime = true
                                picker.setTitle("请选择维修开始时间")
                                picker.show()
                            }
                            "维修结束时间" -> {
                                this.forStartDatetime = false
                                picker.setTitle("请选择维修结束时间")
                                picker.show()
                            }
                            "更换配件" -> {
                                // The new part arrives in activityResultAddPartsLauncher, which
                                // appends it to LstParts.
                                startActivityForResult(activityResultAddPartsLauncher, RepairReportAddPartsActivity::class.java)//添加配件
                            }
                            "设备维修操作记录"->{
                                //进入下一页面查看操作记录
                                val bundle = Bundle()
                                // The record list page gets this report's id under the same
                                // "orderId" key this page reads.
                                bundle.putString("orderId", this.orderId)
                                startActivity(RepairReportRecordListActivity::class.java, bundle)
                            }
                        }
                    } else {
                        // Each dialog is prefilled with the field's current value. Confirming
                        // writes the text back into theItemBean and redraws, but nothing reaches
                        // the server until submit.
                        when (data.title) {
                            "故障现象" -> {
                                //故障现象
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入故障现象")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入故障现象", theItemBean.cSymptom, true
                                    ) { dialog, input ->
                                        theItemBean.cSymptom = input.toString()
                                        // The redraw shows the new text in the row's subtitle.
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "原因分析" -> {
                                //原因分析
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入原因分析")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入原因分析", theItemBean.cReason, true
                                    ) { dialog, input ->
                                        theItemBean.cReason = input.toString()
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "处理方案" -> {
                                //处理方案
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入处理方案")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入处理方案", theItemBean.cHandling, true
                                    ) { dialog, input ->
                                        theItemBean.cHandling = input.toString()
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "改善建议" -> {
                                //改善建议
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入改善建议")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入改善建议", theItemBean.cImprovement, true
                                    ) { dialog, input ->
                                        theItemBean.cImprovement = input.toString()
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "其他问题隐患" -> {
                                //其他问题隐患
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入其他问题隐患")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入其他问题隐患", theItemBean.cOtherProblem, true
                                    ) { dialog, input ->
                                        theItemBean.cOtherProblem = input.toString()
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "车间配合度" -> {
                                //车间配合度
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入车间配合度")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入车间配合度", theItemBean.cCooperate, true
                                    ) { dialog, input ->
                                        theItemBean.cCooperate = input.toString()
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                            "车间意见" -> {
                                //车间意见
                                MaterialDialog.Builder(this).title("提示")
                                    .content("请输入车间意见")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(
                                        "请输入车间意见", theItemBean.cFeedback, true
                                    ) { dialog, input ->
                                        theItemBean.cFeedback = input.toString()
                                        loadData()
                                    }
                                    .negativeText("取消")
                                    .positiveText("确定")
                                    .cancelable(true).show()
                            }
                        }
                    }
                }
            }
        }
    }
    //添加维修配件的Activity
    private val activityResultAddPartsLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {//添加配件
            // Registered in a property initializer, so registration happens during construction,
            // before the activity starts, as registerForActivityResult requires.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    // The name, specifications and unit extras must be present, because !! throws
                    // otherwise. A missing nums gives 0.
                    val name = it.data!!.getStringExtra("name")!!
                    val model = it.data!!.getStringExtra("specifications")!!
                    val number = it.data!!.getIntExtra("nums",0)
                    val unit = it.data!!.getStringExtra("unit")!!
                    // Built from the returned extras plus the current time formatted as
                    // yyyyMMddHHmmss.
                    val partsData = RepairReportPartsData(
                        0,name,model, unit, number, 0,
                        DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss"),
                        true
                    )
                    // A report can arrive with no parts list, so the list is created before the
                    // first add.
                    if (theItemBean.LstParts == null) {
                        theItemBean.LstParts = arrayListOf()
                    }
                    theItemBean.LstParts!!.add(partsData)
                    // The redraw lists the new part and resets its canDel from flag 3.
                    loadData()
                }
            }
        }
    ///item的删除的点击事件
    private fun itemDelClick(position: Int) {
        // Only part rows whose canDel was set by loadData ask for confirmation. Other rows ignore
        // the delete click.
        val data = dataArray[position]
        if (data is RepairReportPartsData) {
            if (data.canDel) {
                MaterialDialog.Builder(this).title("提示")
                    .content("确定要删除这条配件信息吗？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            // dataArray is read again at confirm time, and the object found there
                            // is removed from LstParts before loadData rebuilds the rows.
                            this@RepairReportEditActivity.theItemBean.LstParts!!.remove(dataArray[position])
                            loadData()
                            toastShow("删除成功")
                        }

                    })
                    .show()
            }
        }
    }

    /**
     * With CAMERA already granted, the camera opens at once. Otherwise an explanation dialog comes
     * first, and only its positive button triggers the runtime request.
     */
    private fun checkPermissionCamera() {//检查CAMERA权限 Manifest.permission.CAMERA,
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()//有权限，直接打开相机
        } else {
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog, which ->
                    //申请权限
                    RxPermissions(this)
                        .request(Manifest.permission.CAMERA).subscribe {
                            // it is the grant result. A denial does nothing, and the user stays on
                            // the photo row.
                            if (it) {
                                openCamera()
                            }
                        }
                    dialog.dismiss()
                }
                .show()
        }
    }


    //拍照完成后，更新附件照片的显示
    private val makePhotoLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            // openCamera sets cameraUri before launch; photoUri takes it only when the capture
            // succeeds, so a cancelled capture leaves photoUri as it was.
            if (it.resultCode == Activity.RESULT_OK && this.cameraUri!=null) {
                // Only the photo row's subtitle is updated, in place, instead of a full loadData
                // rebuild. The loop stops at the first row with that title.
                this.photoUri = this.cameraUri
                for (item in dataArray) {
                    if (item is SetItemBean) {
                        if (item.title == "附件照片") {
                            item.subTitle = "1张"
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }

    /**
     * Makes a timestamped jpg in externalCacheDir. An old file of the same name is deleted and an
     * empty one is created. An IOException is only printed, and the camera still launches.
     */
    private fun openCamera() {
        //创建File对象，用于存储拍照后的图片
        val file = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上的版本
            cameraUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                file
            )
        } else {
            cameraUri = Uri.fromFile(file)
        }
        // With EXTRA_OUTPUT, the camera app writes the full image to cameraUri. That is why the
        // result handler reads cameraUri rather than the returned data.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        //拍照完成后回调makePhotoLauncher
        makePhotoLauncher.launch(intent)
    }


    private val choicePhotoLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            // Expects a "photoUris" string list. !! throws if it is missing, and [0] throws if it
            // is empty. Only the first entry is used.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val tmpPhotoUriStrss = it.data!!.getStringArrayListExtra("photoUris")!!
                this.photoUri = Uri.parse(tmpPhotoUriStrss[0])//应该只有一个
                for (item in dataArray) {
                    if (item is SetItemBean) {
                        if (item.title == "附件照片") {
                            item.subTitle = "1张"
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }

    private fun showPhotoChoice() {
        // Asks the chooser to allow one photo, which matches the single attachment this page
        // sends.
        val bundle = Bundle().apply {
            putInt("maxChoiceNum", 1)
        }
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java,bundle)
    }

    /**
     * Previews only the server photo. cPic!! throws on null, so every caller first checks that
     * cPic is non-empty.
     */
    private fun previewPhoto() {
        val imgList = arrayListOf<String>()
        imgList.add(theItemBean.cPic!!)
        val bundle = Bundle().apply {
            putStringArrayList("picUrls", imgList)
        }
        startActivity(PicPreviewActivity::class.java, bundle)
    }



    /**
     * Sheet positions match LstStepOperator order. Each choice fills lstUser and lastStepId before
     * the same confirmation dialog opens.
     */
    private fun showOperatorChoice() {
        /**
         * 判断ChooseNext=1：
        * 获取ListUser判断条数
        * 条数大于1，MaterialDialog多选下一步执行人，
        * 条数等于1，直接选择下一步执行人
        */
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择操作")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val item = theItemBean.LstStepOperator!![position]
                if (item.iChooseNext == 1) {
                    // The next-user list is dereferenced with !! whenever iChooseNext is 1, so the
                    // server must send it in that case. When it is empty, the operator submits
                    // without any next user, and lstUser is cleared first.
                    if (item.NextLstStepUser!!.isNotEmpty()) {
                        // With exactly one possible next user, that user is taken without asking.
                        // The sheet label already shows the name.
                        if (item.NextLstStepUser!!.size == 1) {
                            //只有一个人的时候，直接提交
                            this@RepairReportEditActivity.lstUser.clear()
                            this@RepairReportEditActivity.lstUser.add(
                                RepairReportLstUser(item.NextLstStepUser!![0].iAttUserID)
                            )
                            this@RepairReportEditActivity.lastStepId = item.ID
                            submitDialog()
                        } else {
                            //选择执行人
                            MaterialDialog.Builder(this)
                                .title("选择")
                                .items(item.NextLstStepUser!!.map { it.cAttUserName })
                                .itemsCallbackMultiChoice(
                                    arrayOf(0, 1)
                                ) { dialog, which, text ->
                                    this@RepairReportEditActivity.lstUser.clear()
                                    which.forEach {
                                        this@RepairReportEditActivity.lstUser.add(
                                            RepairReportLstUser(item.NextLstStepUser!![it].iAttUserID)
                                        )
                                    }
                                    this@RepairReportEditActivity.lastStepId = item.ID
                                    submitDialog()
                                    true
                                }
                                .negativeText("取消")
                                .positiveText("确定")
                                .show()
                        }
                    } else {
                        this.lstUser.clear()
                        this.lastStepId = item.ID
                        submitDialog()
                    }
                } else {
                    this.lstUser.clear()
                    this.lastStepId = item.ID
                    submitDialog()
                }
            }.also { sheetBuilder ->
                theItemBean.LstStepOperator!!.forEach {
                    // An operator with a single next user shows as "cName  userName", using two
                    // spaces. All others show their cName alone.
                    if (it.iChooseNext == 1 && it.NextLstStepUser!!.isNotEmpty()) {
                        if (it.NextLstStepUser!!.size == 1) {
                            sheetBuilder.addItem(it.cName + "  " + it.NextLstStepUser!![0].cAttUserName)
                        } else {
                            sheetBuilder.addItem(it.cName)
                        }
                    } else {
                        sheetBuilder.addItem(it.cName)
                    }
                }
                sheetBuilder.build().show()
            }
    }

    /**
     * Both buttons only close the dialog, except the positive one, which starts the upload or the
     * submit.
     */
    private fun submitDialog() {//是否确定提交
        MaterialDialog.Builder(this).title("提示")
            .content("确定要提交数据吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    //先上传照片，再submit
                    if (photoUri != null) {
                        submitPic()
                    } else {//没有新照片，直接提交
                        submit()
                    }
                }
            })
            .show()
    }

    /**
     * Reads a bitmap from photoUri through a new MTHomeApplication instance, sends it as an
     * image/jpg body tagged with the token and user id, and continues in uploadImageSuccess. pic!!
     * throws if no bitmap is returned.
     */
    private fun submitPic() {//上传照片
        val app = MTHomeApplication()
        //先上传图片
        val pic = app.getBitmapFormUri(this, photoUri!!)
        val picBuffer = pic!!.toByteArray()
        val picBody = picBuffer.toRequestBody("image/jpg".toMediaType())
        val param = mapOf(
            "token" to TokenUtils.token,//临时保存的token
            "fileType" to "0",
            "mainId" to MTHomeApplication.user!!.userid//当前用户ID
        )
        mPresenter!!.uploadImage(param, picBody)
    }

    /**
     * Copies the edited fields of theItemBean into a fresh RepairReportVM. orderId "0" goes out as
     * ID 0 for a new report, and a non-numeric orderId makes toInt throw.
     */
    private fun submit() {
        val model = RepairReportVM()
        model.ID = orderId.toInt()
        // lastStepId selects the workflow step that is submitted; it is set in showOperatorChoice
        // before submitDialog.
        model.iOptId = lastStepId
        model.iWorkshopID = theItemBean.iWorkshopID
        model.iEquipmentId = theItemBean.iEquipmentId
        model.iFillATTUserId = MTHomeApplication.user!!.userid.toInt()
        model.cSymptom = theItemBean.cSymptom
        model.iType = theItemBean.iType
        model.dRepairStartTime = theItemBean.dRepairStartTime
        model.dRepairEndTime = theItemBean.dRepairEndTime
        model.cReason = theItemBean.cReason
        model.iReasonType = theItemBean.iReasonType
        model.cHandling = theItemBean.cHandling
        model.cImprovement = theItemBean.cImprovement
        model.cOtherProblem = theItemBean.cOtherProblem
        model.cCooperate = theItemBean.cCooperate
        // Parts are set only when the list is non-empty; otherwise LstParts keeps RepairReportVM's
        // own default.
        if (theItemBean.LstParts != null) {
            if (theItemBean.LstParts!!.isNotEmpty()) {
                model.LstParts = theItemBean.LstParts!!
            }
        }
        model.LstUser = this.lstUser
        model.cFeedback = theItemBean.cFeedback
        model.iAttUserId = MTHomeApplication.user!!.userid.toInt()
        // Picks the address returned by the upload if there is one. Otherwise it keeps the stored
        // cPic, and an empty string when both are missing.
        model.cPic = this.photoUrl.ifEmpty { theItemBean.cPic ?: "" }
        mPresenter!!.submit(model)
    }
}
