/*
 * Shows a read-only detail list for one special attendance request, looked up by the id passed in
 * the intent. initView sets up the binding, list and pull-to-refresh, then getList asks the
 * presenter for the record; the presenter answers through getModelByIdSuccess or showError. On
 * success dataArray, the list SettingAdapter renders, is rebuilt as a flat mix of String section
 * headers and SetItemBean label/value rows, any running refresh is ended and the adapter is
 * notified.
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
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeInfoContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.mvp.presenter.WorkOverTimeInfoPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/***
 * @describe: 特殊出勤申请单
 */

class WorkOverTimeInfoActivity : BaseMVPActivity<IWorkOverTimeInfoContract.View
        , WorkOverTimeInfoPresenter>() ,IWorkOverTimeInfoContract.View {


    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var adapter:SettingAdapter
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    // Handed to the adapter by reference at construction, so it must be changed in place and never
    // reassigned, or the adapter would keep showing the old list.
    private val dataArray=ArrayList<Any>()
    // Set from the "orderId" extra in initView; getList asserts it non-null with !!, so a launch
    // without that extra throws.
    private var orderId: String? ="";


    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): WorkOverTimeInfoPresenter {
        return WorkOverTimeInfoPresenter(this)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding=mBinding as CommandActivityRefreshListBinding
        // Binds the included refresh/list layout onto the same root view, giving typed access to
        // its refreshLayout and recyclerView.
        includeBinding=LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("特殊出勤申请单").setLeftClickListener { finish() }
        adapter= SettingAdapter(this,dataArray)
        includeBinding.recyclerView.layoutManager= LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator=  DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration( RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter=adapter
        includeBinding.refreshLayout.setOnRefreshListener {   getList() }
        // Must run before the getList call below, which reads orderId.
        orderId=intent.getStringExtra("orderId")
        getList()
    }
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a pull-to-refresh puts the layout in Refreshing; the first load from initView does
        // not, so there is nothing to finish then.
        if (includeBinding.refreshLayout.state== RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getModelByIdSuccess(response: WorkOverTimeDTO?) {
        // Clearing first makes a refresh replace the rows instead of appending a second copy.
        dataArray.clear()
        dataArray.add("申请单信息")
        dataArray.add(SetItemBean("申请人",response!!.userName));
        dataArray.add(SetItemBean("申请部门",response.deptName));
        dataArray.add(SetItemBean("加班类型",response.typeName));
        if (response.type=="3"){ //type 3：支援车间加班
            dataArray.add(SetItemBean("支援车间",response.workshopName));
        }
        dataArray.add(SetItemBean("加班事项说明",response.remark));
        dataArray.add(SetItemBean("开始日期",response.beginDate));
        dataArray.add(SetItemBean("结束日期",response.endDate));
        // The fixed " 00:00:01" suffix turns the date into a datetime for getDate; with the same
        // time on both ends the gap is whole days. The +1 counts both ends, so a dayCount of 2 for
        // a 5th-to-7th request shows "3天". The row is skipped if either date fails to parse.
        val begin=    DateTimeUtil.getDate("${response.beginDate} 00:00:01")
        val end=    DateTimeUtil.getDate("${response.endDate} 00:00:01")
        if (begin!=null && end != null){
            val dayCount=  DateTimeUtil.dateDiff("day",begin,end)
            val str="${dayCount+1}天"
            dataArray.add(SetItemBean("合计天数",str));
        }

        dataArray.add(SetItemBean("开始时间",response.beginTime));
        dataArray.add(SetItemBean("结束时间",response.endTime));

        // Both clock times are placed on the same fixed day only so they can be parsed and
        // compared; the ":01" suffix expects times in "HH:mm" form.
        val begin1=    DateTimeUtil.getDate("2022-12-20 ${response.beginTime}:01")
        val end1=    DateTimeUtil.getDate("2022-12-20 ${response.endTime}:01")
        if (begin1!=null && end1 != null) {
            val times= DateTimeUtil.getCountdown2(begin1,end1)
            dataArray.add(SetItemBean("合计时长",times));
        }
        // Each approval stage adds a header plus approver, time and opinion rows only when its
        // result text is non-empty. Stages appear in a fixed order: section chief, workshop
        // director, manager, general manager.
        if (response.sectionResult.isNotEmpty()){
            dataArray.add("科长审批")
            dataArray.add(SetItemBean("审批人",response.sectionName));
            // A missing approval datetime shows as empty text rather than failing.
            val res=if (response.sectionDatetime!=null){
                DateTimeUtil.format(response.sectionDatetime!!,"yyyy-MM-dd HH:mm:ss")
            }else ""
            dataArray.add(SetItemBean("审批时间",res));
            dataArray.add(SetItemBean("审批意见",response.sectionResult));
        }


        if (response.workshopResult.isNotEmpty()){
            dataArray.add("车间主任审批")
            dataArray.add(SetItemBean("审批人",response.workshopManagerName));
            val res=if (response.workshopDatetime!=null){
                DateTimeUtil.format(response.workshopDatetime!!,"yyyy-MM-dd HH:mm:ss")
            }else ""
            dataArray.add(SetItemBean("审批时间",res));
            dataArray.add(SetItemBean("审批意见",response.workshopResult));
        }

        if (response.managerResult.isNotEmpty()){
            dataArray.add("经理审批")
            dataArray.add(SetItemBean("审批人",response.managerName));
            val res=if (response.managerDatetime!=null){
                DateTimeUtil.format(response.managerDatetime!!,"yyyy-MM-dd HH:mm:ss")
            }else ""
            dataArray.add(SetItemBean("审批时间",res));
            dataArray.add(SetItemBean("审批意见",response.managerResult));
        }
        if (response.presidentResult.isNotEmpty()){
            dataArray.add("总经理审批")
            dataArray.add(SetItemBean("审批人",response.presidentName));
            val res=if (response.presidentDatetime!=null){
                DateTimeUtil.format(response.presidentDatetime!!,"yyyy-MM-dd HH:mm:ss")
            }else ""
            dataArray.add(SetItemBean("审批时间",res));
            dataArray.add(SetItemBean("审批意见",response.presidentResult));
        }



        if (includeBinding.refreshLayout.state== RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        adapter.notifyDataSetChanged()

    }

    private fun getList() {
        // The request sends the stored token and the order id under the keys "token" and "id".
        val map = mapOf("token" to TokenUtils.getToken(), "id" to orderId!!);
        mPresenter!!.getModelById(map)
    }

}
