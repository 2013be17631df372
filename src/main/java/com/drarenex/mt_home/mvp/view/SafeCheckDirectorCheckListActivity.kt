/*
 * Shows the heat-treatment safety-check records for a chosen date range and shift, and lets the
 * director approve every unchecked record in one request. initView wires the title bar, the filter
 * sheet, the custom-range panel, the date picker and the list, then computes the current month and
 * loads it. Every filter path writes strBeginDate, strEndDate and shiftType first and then calls
 * getData, which turns them into request parameters for the presenter. The presenter answers
 * through getListSuccess, showError or directorCheckSuccess, and a successful approval or detail
 * result reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SafeCheckDirectorListAdapter
import com.drarenex.mt_home.databinding.ActivitySafecheckDirectorCheckBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISafeCheckDirectorCheckContract
import com.drarenex.mt_home.mvp.model.CheckVM
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.presenter.SafeCheckDirectorCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Acts both as the host activity and as the contract's View, so the presenter created in
 * createPresenter reports back to this same instance.
 */
class SafeCheckDirectorCheckListActivity : BaseMVPActivity<ISafeCheckDirectorCheckContract.View, SafeCheckDirectorCheckPresenter>(),
    ISafeCheckDirectorCheckContract.View {

    private  lateinit var binding: ActivitySafecheckDirectorCheckBinding
    /**
     * Bound to the activity's root view, so the views of the included refresh/recycler layout are
     * looked up from there.
     */
    private  lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    private lateinit var adapter :  SafeCheckDirectorListAdapter
    /**
     * Refilled in place by getListSuccess; it is the same list handed to the adapter, and
     * positions from item clicks index into it.
     */
    private var dataArray = ArrayList<SafeCheckMainDTO>()

    private lateinit var pickerDate: DatePicker

    /**
     * Day parts of the range; getData sends nothing while either is empty.
     */
    private var strBeginDate :String =""
    private var strEndDate :String = ""
    /**
     * The filter sheet also sets 2 when the custom range is chosen.
     */
    private var timeType :Int =0    //(0:当前月 1:上个月份)
    private var shiftType :Int = 1   //班次(1:白班 2:夜班)

    /**
     * Set just before the picker opens, so the shared picker's callback knows which button gets
     * the picked date.
     */
    private var showForBegin = false

    override fun getViewBinding(): ViewBinding {
        return ActivitySafecheckDirectorCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SafeCheckDirectorCheckPresenter {
        return  SafeCheckDirectorCheckPresenter(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivitySafecheckDirectorCheckBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        // The confirm action does not submit directly; it goes through the confirmation dialog in
        // submitDialog.
        binding.topbar
            .setTitle("热处理安全检查(审核)")
            .setLeftClickListener {
                finish()
            }
            .addAction(object : TitleBar.TextAction("确认") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        // Sheet item positions follow the addItem order below: 0 this month, 1 last month, 2
        // custom range, 3 day shift, 4 night shift.
        binding.layoutSearch.setOnClickListener {
            var builder = BottomSheet.BottomListSheetBuilder(this)
                .setTitle("筛选条件选择")
                .setOnSheetItemClickListener({ dialog: BottomSheet, itemView: View, position: Int, tag: String ->
                    dialog.dismiss()

                    // Custom range only opens the panel; no request is made until the panel's OK
                    // button.
                    if ( position==2 ) {
                        timeType = 2
                        binding.layoutBack.visibility =View.VISIBLE
                    }
                    if ( position >2 ) {
                        // Positions 3 and 4 become shift 1 and 2, and the list reloads with the
                        // current dates.
                        shiftType = position-2
                        getData()
                    }
                    if ( position <2 ) {
                        timeType = position
                        lateinit var beginDate : Date
                        lateinit var endDate   : Date
                        when (timeType) {
                            0-> {   //这个月份
                                // The code treats months as 1 to 12; the end is the day before the
                                // first of the next month, e.g. February 2024 gives 2024-03-01
                                // minus one day, 2024-02-29.
                                beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")
                                // December wraps to January 1 of the next year before stepping
                                // back one day.
                                if (DateTimeUtil.getMonth() == 12) {
                                    endDate = DateTimeUtil.addDate(
                                        "day",
                                        DateTimeUtil.getDate("${DateTimeUtil.getYear() + 1}-01-01 00:00:01"),
                                        -1
                                    )
                                } else {
                                    endDate = DateTimeUtil.addDate(
                                        "day",
                                        DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"),
                                        -1
                                    )
                                }
                            }
                            1-> { //上个月份
                                // The end is the day before this month's first, and the start is
                                // the first of that end date's month, so in January 2025 the range
                                // is 2024-12-01 to 2024-12-31.
                                endDate = DateTimeUtil.addDate(
                                    "day",
                                    DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"),
                                    -1
                                )
                                beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear(endDate)}-${DateTimeUtil.getMonth(endDate)}-01 00:00:01")

                            }
                        }
                        strBeginDate = DateTimeUtil.format(beginDate)
                        strEndDate = DateTimeUtil.format(endDate)
                        getData()
                    }

                    //显示时间
                    var strText = ""
                    // timeType 2 matches no branch, so then only the shift name is shown.
                    when (timeType){
                        0 ->{
                            strText = "这个月"
                        }
                        1-> {
                            strText = "上个月"
                        }
                    }
                    if (shiftType == 1){
                        strText += " 白班"
                    }
                    else {
                        strText += " 夜班"
                    }
                    binding.lblDatetime.text = strText
                })
            builder.addItem("这个月")
            builder.addItem("上个月")
            builder.addItem("自定义时间段")
            builder.addItem("白班")
            builder.addItem("夜班")
            builder.build().show()
        }

        // A pull-to-refresh reloads with the filters already in place.
        includeBinding.refreshLayout.setOnRefreshListener({
            getData()
        })

        binding.layoutBack.setOnClickListener({
            binding.layoutBack.visibility =View.GONE
        })
        binding.btnBegin.setOnClickListener({
            showForBegin= true
            pickerDate.setTitle("请选择开始日期")
            pickerDate.show()
        })
        binding.btnEnd.setOnClickListener({
            showForBegin= false
            pickerDate.setTitle("请选择结束日期")
            pickerDate.show()
        })
        binding.btnCancel.setOnClickListener({
            binding.layoutBack.visibility =View.GONE
        })
        binding.btnOk.setOnClickListener({
            // A button tag of "0" means no date was picked yet; the picker callback sets it to
            // "1".
            if (binding.btnBegin.tag.toString()=="0"){
                toastShow("请选择开始日期")
                return@setOnClickListener
            }
            if (binding.btnEnd.tag.toString()=="0"){
                toastShow("请选择结束日期")
                return@setOnClickListener
            }

            var beginDate = DateTimeUtil.getDate( binding.btnBegin.text.toString() + " 00:00:00")
            var endDate = DateTimeUtil.getDate( binding.btnEnd.text.toString() + " 00:00:00")
            // The range is rejected when dateDiff returns a positive value, which the toast
            // reports as the start being after the end.
            if (DateTimeUtil.dateDiff("day", endDate, beginDate) > 0) {
                toastShow("开始日期不能大于结束日期")
                return@setOnClickListener
            }

            var shfitName = " 白班"
            if (shiftType !=1){
                shfitName = " 夜班"
            }
            // The label is built from the buttons' text, not from the sheet's texts.
            binding.lblDatetime.text = binding.btnBegin.text.toString() +"~"+ binding.btnEnd.text.toString() + " " + shfitName

            // Saved before getData so the request uses the new range.
            strBeginDate = DateTimeUtil.format(beginDate)
            strEndDate = DateTimeUtil.format(endDate)
            getData()

            binding.layoutBack.visibility =View.GONE
        })


        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        pickerDate.wheelLayout.setDateLabel("年", "月", "日")
        pickerDate.wheelLayout.setDateFormatter(
            UnitDateFormatter()
        )
        // Pickable dates run from January 1 of last year to December 31 of next year, with today
        // preselected.
        pickerDate.wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear()-1, 1, 1), DateEntity.target(
                DateTimeUtil.getYear()+1, 12, 31
            ), DateEntity.today()
        )
        pickerDate.wheelLayout.setCurtainEnabled(true)
        pickerDate.wheelLayout.setIndicatorEnabled(true)
        pickerDate.wheelLayout.setResetWhenLinkage(false)

        pickerDate.setOnDatePickedListener ({ year, month, day ->
            if (showForBegin){
                binding.btnBegin.setText(DateTimeUtil.format("$year-$month-$day 00:00:00"))
                binding.btnBegin.tag = "1"
            }
            else {
                binding.btnEnd.setText(DateTimeUtil.format("$year-$month-$day 00:00:00"))
                binding.btnEnd.tag ="1"
            }
        })

        // The adapter is built over dataArray before the first load, so later in-place refills
        // only need a notify.
        adapter =  SafeCheckDirectorListAdapter(this, dataArray,false)
        adapter.setOnAdapterListener(object : SafeCheckDirectorListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
            // Row deletion has no handler here.
            override fun onDelItemClick(position: Int) {
            }
        })
        // 设置RecyclerView的适配器
        includeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.setAdapter(adapter)

        // Starting filters are this month and the day shift, matching the label text set next.
        timeType = 0        // (0:当前月 1:上个月份)
        shiftType = 1       //班次(1:白班 2:夜班)
        binding.lblDatetime.text = "这个月 白班"
        // Same month-boundary calculation as the sheet's "this month" item, including the December
        // wrap.
        var beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")
        var endDate = if (DateTimeUtil.getMonth() == 12
            ) {
            DateTimeUtil.addDate("day",DateTimeUtil.getDate(
                "${DateTimeUtil.getYear() + 1}-01-01 00:00:01"),-1)
        } else {
            DateTimeUtil.addDate("day",DateTimeUtil.getDate(
                "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"),-1)
        }
        strBeginDate = DateTimeUtil.format(beginDate)
        strEndDate = DateTimeUtil.format(endDate)
        getData()
    }

    /**
     * The spinner is stopped only when a pull-to-refresh started the load; loads from the filters
     * have none running.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * A null response throws at the !!; otherwise the old rows are replaced, not appended.
     */
    override fun getListSuccess(response: List<SafeCheckMainDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty result shows the stateful layout's empty view instead of the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Reloading after approval makes the approved rows come back from the server with their new
     * state.
     */
    override fun directorCheckSuccess(response: String?) {
        getData()
    }

    /**
     * Opens the record read-only (canEdit false) by its id; the launcher below reloads the list if
     * that screen returns RESULT_OK.
     */
    private fun itemClick(position: Int){
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id.toString())
        bundle.putBoolean("canEdit", false)
        startActivityForResult(
            activityResultLauncher,
            SafeCheckMonitorAddActivity::class.java,
            bundle
        )
    }


    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it can be started.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            getData()
        }
    }

    /**
     * The submit request runs only from the positive button; cancelling does nothing.
     */
    private fun submitDialog(){
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                doSubmit()

            } .show()
    }

    private fun doSubmit(){
        val vmArray = ArrayList<CheckVM>()
        for (dto in dataArray) {
            // Only rows whose checkerId is 0 are sent, so approved rows in the list are skipped.
            if (dto.checkerId == 0){        //审核人Id ==0 表示没审核
                val vm = CheckVM()
                // Every entry carries the logged-in user as checker; the !! throws if no user is
                // set.
                vm.checkerId = MTHomeApplication.user!!.userid.toInt()
                vm.checkerName = MTHomeApplication.user!!.name
                vm.orderId = dto.id.toString()
                vmArray.add(vm)
            }
        }
        // An empty batch is never sent; the user gets a toast instead.
        if (vmArray.isNotEmpty()) {
            mPresenter!!.directorCheck(vmArray)
        }
        else{
            toastShow("没有可审核的记录")
        }
    }

    private fun getData() {
        // Guards against loading before any range is set.
        if (strBeginDate.isEmpty()) {
            return
        }
        if (strEndDate.isEmpty()) {
            return
        }
        val params: MutableMap<String, String> = HashMap()
        // checkerId "0" is sent as a fixed value with every list request, whatever the shift or
        // range.
        params["checkType"] = "1"       //检查类型 1:热处理安全检查
        params["checkerId"] = "0"       //审核人Id
        // The added times make the range cover the whole first and last day, from 00:00:01 to
        // 23:59:59.
        params["beginDate"] = "$strBeginDate 00:00:01"
        params["endDate"] = "$strEndDate 23:59:59"
        // The shift code 1 or 2 is sent as-is as the group filter.
        params["groupType"] = shiftType.toString()
        mPresenter!!.getList(params)
    }
}
