/*
 * Shows one report-change approval order and lets the signed-in user act on it. initView builds
 * the list and asks the presenter for the order by id. getByIdSuccess turns the order into list
 * rows and picks one title-bar action by comparing the user id with the order's role ids. The
 * action runs submitDialog, then doCheck, then a presenter check call. The presenter's
 * checkSuccess either finishes or sends a notice, and sendNoticeSuccess closes the screen with
 * RESULT_OK. theOrder and the conclusion label carry state between these steps.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IReportChangesCheckContract
import com.drarenex.mt_home.mvp.model.ReportChangesDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ReportChangesCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ReportChangesCheckActivity : BaseMVPActivity<IReportChangesCheckContract.View, ReportChangesCheckPresenter>(), IReportChangesCheckContract.View {

    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter

    /**
     * Mixed list of String section headers and SetItemBean label/value rows. It is handed to
     * SettingAdapter once and is only cleared and refilled in place, never reassigned, before
     * notifyDataSetChanged.
     */
    private var dataArray = arrayListOf<Any>()
    private var orderId: String? = ""
    /**
     * Set only in getByIdSuccess. doCheck and checkSuccess dereference it with !!, so they depend
     * on the load finishing first; the action button that leads to them is only added after the
     * load.
     */
    private var theOrder: ReportChangesDTO? = null

    override fun getViewBinding(): ViewBinding{
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter()  = ReportChangesCheckPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        // Binds the stateful recycler layout from the activity's root view, so both bindings refer
        // to the same view tree.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("报告更改审批")
            .setLeftClickListener { finish() }
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // The picked text ("同意" or "不同意") goes into lblResult. doCheck sends it as "result", and
        // checkSuccess compares it against "不同意".
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核结论")
                .setOnSheetItemClickListener(BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, _, _, text ->
                    dialog.dismiss()
                    binding.lblResult.text = text
                })
                .addItem("同意").addItem("不同意")
                .build()
                .show()

        }
        // The extra must be present: the !! below throws if it is missing.
        orderId = intent.getStringExtra("orderId")
        val mapParams = mapOf("id" to orderId!!)
        mPresenter!!.getById(mapParams)
    }
    override fun getByIdSuccess(response: ReportChangesDTO?) {
        theOrder = response
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：", response!!.code))
        dataArray.add(SetItemBean("报告名称：", response.reportName))
        dataArray.add(SetItemBean("报告编号：", response.reportCode))
        dataArray.add(SetItemBean("图号：", response.drawCode))
        dataArray.add(SetItemBean("批号：",response.batchNo))
        dataArray.add(SetItemBean("要求更改单位：", response.applyUnit))
        dataArray.add(SetItemBean("更改原因：", response.reason))
        dataArray.add(SetItemBean("更改前内容：", response.contentBefore))
        dataArray.add(SetItemBean("更改后内容：", response.contentAfter))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        val applyDate = DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("申请时间：", applyDate))
        // Stage 0 maps to the sample-development label; any other value maps to mass production.
        val stage = if (response.stage==0) "样品开发阶段审批" else "量产阶段审批"
        dataArray.add(SetItemBean("审批阶段：", stage))
        // A null notifyDate means the applicant has not been notified yet, so the time cell is
        // left blank.
        if (response.notifyDate == null) {
            dataArray.add(SetItemBean("是否通知申请人：", "否"))
            dataArray.add(SetItemBean("通知时间：", ""))
        } else {
            dataArray.add(SetItemBean("是否通知申请人：", "是"))
            val notifyDate = DateTimeUtil.format(response.notifyDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("通知时间：", notifyDate))
        }
        // Each review section (header plus three rows) is added only when its result string is
        // non-empty, in fixed order: technology, president, dept, quality, lab. Example: an order
        // with only a technology review and no notification gives 1 header, 14 rows and 4 section
        // items, 19 entries in total.
        if (response.technologyResult.isNotEmpty()) {
            dataArray.add("技术部意见")
            dataArray.add(SetItemBean("审核意见：", response.technologyResult))
            dataArray.add(SetItemBean("审核人：", response.technologyMan))
            val technologyDate = DateTimeUtil.format(response.technologyDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审核时间：", technologyDate))
        }
        if (response.presidentResult.isNotEmpty()) {
            dataArray.add("高管意见")
            dataArray.add(SetItemBean("审核意见：", response.presidentResult))
            dataArray.add(SetItemBean("审核人：", response.presidentMan))
            val presidentDate = DateTimeUtil.format(response.presidentDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审核时间：", presidentDate))
        }
        if (response.deptResult.isNotEmpty()) {
            dataArray.add("部门主管意见")
            dataArray.add(SetItemBean("审核意见：", response.deptResult))
            dataArray.add(SetItemBean("审核人：", response.deptMan))
            val deptDate = DateTimeUtil.format(response.deptDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审核时间：", deptDate))
        }
        if (response.massResult.isNotEmpty()) {
            dataArray.add("质量部意见")
            dataArray.add(SetItemBean("审核意见：", response.massResult))
            dataArray.add(SetItemBean("审核人：", response.massMan))
            val massDate = DateTimeUtil.format(response.massDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审核时间：", massDate))
        }
        if (response.leaderResult.isNotEmpty()) {
            dataArray.add("实验室意见")
            dataArray.add(SetItemBean("审核意见：", response.leaderResult))
            dataArray.add(SetItemBean("审核人：", response.leaderMan))
            val leaderDate = DateTimeUtil.format(response.leaderDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审核时间：", leaderDate))
        }
        // The group-receipt section depends on groupDate rather than a result string.
        if (response.groupDate != null) {
            dataArray.add("组长接收")
            dataArray.add(SetItemBean("接收人：", response.groupMan))
            val groupDate = DateTimeUtil.format(response.groupDate, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("接收时间：", groupDate))
        }
        adapter.notifyDataSetChanged()
        // Hidden by default. The conclusion row is shown only to non-group users on orders not yet
        // notified.
        binding.layoutResult.visibility = View.GONE
        // 组长可接收或通知申请人，其他审批人需选择审核结论后提交
        var action = ""
        // Once notifyDate is set, no action is added and the screen is read-only. The group leader
        // gets "接收" before receipt, or "通知申请人" after receipt while notifyApply is 0, otherwise
        // nothing. Every other user gets "提交" together with the conclusion row.
        if (response.notifyDate == null) {
            if (response.groupId.toString() == MTHomeApplication.user!!.userid) {
                if (response.groupDate == null) action = "接收"
                else if (response.notifyApply == 0) action = "通知申请人"
            } else {
                action = "提交"
                binding.layoutResult.visibility = View.VISIBLE
            }
            if (action.isNotEmpty()) {
                binding.topbar.addAction(object : TitleBar.TextAction(action){
                    override fun performAction(view: View) {
                        submitDialog()
                    }
                })
            }
        }
    }

    /**
     * Called after any check or receive call succeeds. theOrder still holds the data loaded before
     * submitting, so its fields describe the state before this action.
     */
    override fun checkSuccess(response: String?) {
        toastShow(response!!)
        //若选择不同意则直接结束流程
        if (binding.layoutResult.visibility == View.VISIBLE && binding.lblResult.text=="不同意") {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        // 组长接收后无需发送通知
        if (theOrder!!.groupId.toString() == MTHomeApplication.user!!.userid &&
            theOrder!!.groupDate == null) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        //通知申请人或给下一审批人发待办
        val mapParams = mutableMapOf<String, String>()
        mapParams["title"] = "报告更改审批"
        // Deep link carrying the same orderId, so the recipient opens this screen for this order.
        mapParams["url"] = "mthome://reportChanges?orderId=$orderId"
        mapParams["content"] = "报告编号为${theOrder!!.reportCode}的报告更改审批单需要你审批，请立即前往。"
        // The first branch whose id equals the user id wins. Technology passes to president, dept
        // to quality, president and quality both to lab leader, lab leader to group leader
        // (content changed to a receive request), and group leader to applicant (content changed
        // to a completion notice).
        when(MTHomeApplication.user!!.userid){
            theOrder!!.technologyId.toString() -> {mapParams["userIds"] = theOrder!!.presidentId.toString()}
            theOrder!!.deptId.toString() -> {mapParams["userIds"] = theOrder!!.massId.toString()}
            theOrder!!.presidentId.toString() -> {mapParams["userIds"] = theOrder!!.leaderId.toString()}
            theOrder!!.massId.toString() -> {mapParams["userIds"] = theOrder!!.leaderId.toString()}
            theOrder!!.leaderId.toString() -> {
                mapParams["content"] =  "报告编号为${theOrder!!.reportCode}的报告更改审批单需要你接收，请立即前往。"
                mapParams["userIds"] = theOrder!!.groupId.toString()
            }
            theOrder!!.groupId.toString() -> {
                mapParams["content"] =  "报告编号为${theOrder!!.reportCode}的报告更改审批单已经审核完成，请查收。"
                mapParams["userIds"] = theOrder!!.applyId.toString()
            }
        }
        mPresenter!!.sendNotice(mapParams)
    }

    /**
     * Last step of a notified submission; RESULT_OK lets the caller know the order changed.
     */
    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }
    /**
     * When the conclusion row is visible, a conclusion must be chosen first. After that, a
     * confirmation dialog gates doCheck.
     */
    fun submitDialog() {
        if (binding.layoutResult.visibility == View.VISIBLE &&
            binding.lblResult.text.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定").onPositive { _, _ ->
                doCheck()
            }.show()
    }
    private fun doCheck() {
        val paramsSubmit = mutableMapOf<String, String>()
        // "result" is added only when the conclusion row is visible, so group-leader receive and
        // notify calls carry only id and checkMan.
        paramsSubmit["id"] = orderId!!
        paramsSubmit["checkMan"] = MTHomeApplication.user!!.name
        if (binding.layoutResult.visibility == View.VISIBLE)
            paramsSubmit["result"] = binding.lblResult.text.toString()
        // Roles are tested in fixed order, and each test also requires that role's result to be
        // empty. A user holding several roles therefore submits the first unfinished one per
        // press.
        val userid = MTHomeApplication.user!!.userid
        //技术部
        if (userid == theOrder!!.technologyId.toString() && theOrder!!.technologyResult.isEmpty()) {
            mPresenter!!.doTechnologyCheck(paramsSubmit)
            return
        }
        //高管意见
        if (userid == theOrder!!.presidentId.toString() && theOrder!!.presidentResult.isEmpty()) {
            mPresenter!!.doPresidentCheck(paramsSubmit)
            return
        }
        //部门主管
        if (userid == theOrder!!.deptId.toString() && theOrder!!.deptResult.isEmpty()) {
            mPresenter!!.doDeptCheck(paramsSubmit)
            return
        }
        //质量部
        if (userid == theOrder!!.massId.toString() && theOrder!!.massResult.isEmpty()) {
            mPresenter!!.doMassCheck(paramsSubmit)
            return
        }
        //实验室主管
        if (userid == theOrder!!.leaderId.toString() && theOrder!!.leaderResult.isEmpty()) {
            mPresenter!!.doLeaderCheck(paramsSubmit)
            return
        }
        //组长
        if (userid == theOrder!!.groupId.toString()) {
            if (theOrder!!.groupDate == null) {
                mPresenter!!.doGroupReceive(paramsSubmit)
                return
            }
            mPresenter!!.doNotifyApply(paramsSubmit)
        }
    }
}
