/*
 * Shows one resignation request's details as a flat list in a pull-to-refresh RecyclerView.
 * initView sets up the top bar, refresh layout and adapter, reads the order id from the intent and
 * calls getData, which sends the token and id to the presenter. The presenter answers through
 * getByIdSuccess or showError. On success, the shared dataArray is rebuilt with String section
 * headings and SetItemBean label/value rows, the adapter is notified, and any running refresh is
 * closed. Each pull-to-refresh repeats the same request.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IResignationInfoContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ResignationInfoPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 离职申请详情
 */
class ResignationInfoActivity : BaseMVPActivity<IResignationInfoContract.View, ResignationInfoPresenter>(), IResignationInfoContract.View {
    /**
     * Mixed list: String entries are section headings and SetItemBean entries are label/value
     * rows. The adapter is built on this same list object, so it is only mutated in place and
     * never reassigned.
     */
    private val dataArray = ArrayList<Any>()
    private lateinit var adapter: SettingAdapter
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * 单据id
     */
    private var orderId: String? = ""

    /**
     * initView casts mBinding to CommandActivityRefreshListBinding, so changing the type here
     * means changing that cast too.
     */
    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ResignationInfoPresenter {
        return ResignationInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The included refresh layout is bound from the root view, so its views must exist inside
        // the layout inflated above.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("离职申请").setLeftClickListener { finish() }
        // Only pull-to-refresh is enabled, because the detail is loaded as one response with no
        // further pages.
        includeBinding.refreshLayout.setEnableLoadMore(false)
        includeBinding.refreshLayout.setOnRefreshListener { getData() }

        adapter = SettingAdapter(this@ResignationInfoActivity, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this@ResignationInfoActivity)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@ResignationInfoActivity))
        includeBinding.recyclerView.adapter = adapter

        // The caller must supply the "orderId" extra, because getData asserts it is non-null.
        orderId = this@ResignationInfoActivity.intent.getStringExtra("orderId")
        // This first load starts without a pull gesture, which is why both completion paths check
        // the refresh state before finishing.
        getData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh is called only while a pull is in progress, so an error on the initial
        // load leaves the layout as it is.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) includeBinding.refreshLayout.finishRefresh()
    }

    override fun getByIdSuccess(response: ResignationDTO?) {
        // Clearing first keeps a refresh from appending a second copy of every row.
        dataArray.clear()

        dataArray.add("申请信息")
        // The response is asserted non-null. The applicant block always adds one heading plus
        // eight rows.
        dataArray.add(SetItemBean("申请人", response!!.applyName))
        dataArray.add(SetItemBean("工号", response.badgenCode))
        dataArray.add(SetItemBean("所在部门", response.deptName))
        dataArray.add(SetItemBean("岗位", response.position))
        dataArray.add(SetItemBean("申请日期", DateTimeUtil.format(response.applyDatetime)))
        dataArray.add(SetItemBean("离职原因", response.resignReasonType))
        dataArray.add(SetItemBean("离职日期", DateTimeUtil.format(response.resignDate)))
        dataArray.add(SetItemBean("离职原因说明", response.resignRemark))

        // Each approval block is added only when that stage's result text is non-empty. For
        // example, if only the section and manager results are present, the list has 9 + 6 + 6 =
        // 21 entries.
        if (response.sectionResult.isNotEmpty()) {
            dataArray.add("科长审批")
            dataArray.add(SetItemBean("审批人", response.sectionName))
            // Approval times are formatted down to the minute, while the application and
            // resignation dates use DateTimeUtil's default format.
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.sectionResult))
            dataArray.add(SetItemBean("审批说明", response.sectionOpinion))
        }
        if (response.managerResult.isNotEmpty()) {
            dataArray.add("经理审批")
            dataArray.add(SetItemBean("审批人", response.managerName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.managerResult))
            dataArray.add(SetItemBean("审批说明", response.managerOpinion))
        }
        if (response.personResult.isNotEmpty()) {
            dataArray.add("人事科审批")
            dataArray.add(SetItemBean("审批人", response.personName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.personDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.personResult))
            dataArray.add(SetItemBean("审批说明", response.personOpinion))
        }
        if (response.presidentResult.isNotEmpty()) {
            dataArray.add("总经理审批")
            dataArray.add(SetItemBean("审批人", response.presidentName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.presidentDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.presidentResult))
            dataArray.add(SetItemBean("审批说明", response.presidentOpinion))
        }
        if (response.logisticsResult.isNotEmpty()) {
            dataArray.add("后勤科审批")
            dataArray.add(SetItemBean("审批人", response.logisticsName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.logisticsDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.logisticsResult))
            dataArray.add(SetItemBean("审批说明", response.logisticsOpinion))
        }
        if (response.specialistResult.isNotEmpty()) {
            dataArray.add("人事专员审批")
            dataArray.add(SetItemBean("审批人", response.specialistName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.specialistDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.specialistResult))
            dataArray.add(SetItemBean("审批说明", response.specialistOpinion))
        }
        // The whole list was rebuilt, so the adapter is told that everything changed rather than
        // given item ranges.
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) includeBinding.refreshLayout.finishRefresh()

        // After a successful response, the list always holds at least the applicant block, so the
        // content view is shown.
        if (dataArray.isEmpty()) includeBinding.layoutStateful.showEmpty() else includeBinding.layoutStateful.showContent()
    }

    private fun getData() {
        // The request is passed as a map of token and id, and orderId must not be null here.
        val map = mapOf("token" to TokenUtils.getToken(), "id" to orderId!!)
        // mPresenter is asserted non-null. Its result comes back through getByIdSuccess or
        // showError.
        mPresenter!!.getById(map)
    }
}
