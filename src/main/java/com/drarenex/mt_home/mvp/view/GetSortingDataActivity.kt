/*
 * Shows a list of sorting-data records for a chosen date range, with a total row appended at the
 * end. initView wires up several entry points: pull-to-refresh, a bottom sheet of preset ranges,
 * and a custom-range panel with one shared date picker. Each of them sets the shared
 * strBegin/strEnd bounds and then calls getOrderList, which hands those bounds to the presenter.
 * Results come back through getListSuccess or showError, and both stop the refresh spinner if it
 * is running. The first query runs at the end of initView, using today's range.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SortingDataAdapter
import com.drarenex.mt_home.databinding.ActivitySortingdataBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISortingDataContract
import com.drarenex.mt_home.mvp.model.SortingDataBean
import com.drarenex.mt_home.mvp.presenter.SortingDataPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.util.Date

class GetSortingDataActivity : BaseMVPActivity<ISortingDataContract.View, SortingDataPresenter>(), ISortingDataContract.View {
    private lateinit var binding: ActivitySortingdataBinding
    /**
     * Bound from the same root as the main binding, and lazy so that it is only created after
     * initView has assigned binding.
     */
    private val includeBinding: LayoutSmartRefreshRecyclerviewBinding by lazy { LayoutSmartRefreshRecyclerviewBinding.bind(binding.root) }
    private lateinit var adapter: SortingDataAdapter
    /**
     * The adapter is given this same list instance, so it must be cleared and refilled in place
     * rather than replaced.
     */
    private var dataArray: MutableList<SortingDataBean> = mutableListOf<SortingDataBean>()

    /**
     * The query bounds, as a day string plus a time suffix. While either is empty, getOrderList
     * sends nothing.
     */
    private var strBegin = ""
    private var strEnd = ""

    /**
     * Tells the shared picker's listener which button, begin or end, should receive the picked
     * date.
     */
    private var showForBegin = false
    private lateinit var pickerDate: DatePicker

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivitySortingdataBinding
        binding.topbar.setTitle("拣货数量查询").setLeftClickListener { this.finish() }

        // A pull re-runs the query with whatever range is currently stored.
        includeBinding.refreshLayout.setOnRefreshListener{
            getOrderList()
        }

        adapter = SortingDataAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutSearch.setOnClickListener{
            val builder = BottomSheet.BottomListSheetBuilder(this@GetSortingDataActivity)
            builder.setTitle("时间段选择")
                .setOnSheetItemClickListener { dialog: BottomSheet, itemView: View?, position: Int, tag: String? ->
                    dialog.dismiss()

                    // Positions 0 to 3 each assign both dates before they are read at the format
                    // step. Position 4 never reads them.
                    lateinit var beginDate: Date
                    lateinit var endDate: Date

                    // The custom choice only opens the panel. No query runs until btnOk passes its
                    // checks.
                    if(position == 4){ // 自定义时间段
                        binding.layoutBack.visibility = View.VISIBLE
                    }else{
                        binding.lblDatetime.text = tag

                        /*
                        * 0：昨天
                        * 1：当天
                        * 2：上个月
                        * 3：这个月
                        * 4：自定义时间段
                        * */
                        when(position){
                            0 -> {// 昨天
                                beginDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                endDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                            }
                            1 -> {// 当天
                                beginDate = DateTimeUtil.getNowDateTime()
                                endDate = DateTimeUtil.getNowDateTime()
                            }
                            2 -> {// 上个月
                                // The first of the current month minus one day gives the last day
                                // of the previous month. Its year and month then give that month's
                                // first day. In March, for example, the range is the first to the
                                // last day of February.
                                endDate = DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"), -1)
                                beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear(endDate)}-${DateTimeUtil.getMonth(endDate)}-01 00:00:01")
                            }
                            3 -> {// 这个月
                                beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")

                                // This special case avoids building month 13. The first of January
                                // next year minus one day gives December 31.
                                if(DateTimeUtil.getMonth() == 12){
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear() + 1}-01-01 00:00:01"), -1)
                                }else{
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"), -1)
                                }
                            }
                        }

                        // Only the day part of each date is kept. The fixed times stretch the
                        // range to cover that whole day, from 00:00:01 to 23:59:59.
                        strBegin = DateTimeUtil.format(beginDate) + " 00:00:01"
                        strEnd = DateTimeUtil.format(endDate) + " 23:59:59"

                        getOrderList()
                    }
                }
                .addItem("昨天")
                .addItem("当天")
                .addItem("上个月")
                .addItem("这个月")
                .addItem("自定义时间段")
                .build()
                .show()
        }

        binding.layoutBack.setOnClickListener{
            binding.layoutBack.visibility = View.GONE
        }

        // Both buttons share one picker, so the flag is set before show() to route the picked date
        // to the right button.
        binding.btnBegin.setOnClickListener{
            showForBegin = true
            pickerDate.setTitle("请选择开始日期")
            pickerDate.show()
        }

        binding.btnEnd.setOnClickListener{
            showForBegin = false
            pickerDate.setTitle("请选择结束日期")
            pickerDate.show()
        }

        binding.btnCancel.setOnClickListener {
            binding.layoutBack.visibility = View.GONE
        }

        binding.btnOk.setOnClickListener {
            // A tag of "0" means no date has been picked yet. The picker listener sets the tag to
            // "1".
            if(binding.btnBegin.tag.toString() == "0"){
                toastShow("请选择开始日期")
                return@setOnClickListener
            }

            if(binding.btnEnd.tag.toString() == "0"){
                toastShow("请选择结束日期")
                return@setOnClickListener
            }

            val beginDate = DateTimeUtil.getDate("${binding.btnBegin.text} 00:00:01")
            val endDate = DateTimeUtil.getDate("${binding.btnEnd.text} 00:00:01")

            // A positive difference is treated as the begin date being after the end date. Equal
            // days pass the check.
            if(DateTimeUtil.dateDiff("day", endDate, beginDate) > 0){
                toastShow("开始日期不能大于结束日期")
                return@setOnClickListener
            }

            binding.lblDatetime.text = "${binding.btnBegin.text}~${binding.btnEnd.text}"

            strBegin = DateTimeUtil.format(beginDate) + " 00:00:01"
            strEnd = DateTimeUtil.format(endDate) + " 23:59:59"

            getOrderList()

            // The panel is hidden only after a valid range is submitted. A failed check leaves it
            // open.
            binding.layoutBack.visibility = View.GONE
        }

        // 日期选择器
        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        pickerDate.wheelLayout.setDateLabel("年","月","日")
        pickerDate.wheelLayout.setDateFormatter(UnitDateFormatter())
        // The picker spans from January 1 of last year to December 31 of next year, opening on
        // today. In 2024, for example, the span is 2023-01-01 to 2025-12-31.
        val minDate =  DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1)
        val maxDate =  DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31)
        val defaultDate =  DateEntity.today()
        pickerDate.wheelLayout.setRange(minDate, maxDate, defaultDate)
        pickerDate.wheelLayout.setCurtainEnabled(true)
        pickerDate.wheelLayout.setIndicatorEnabled(true)
        pickerDate.wheelLayout.setResetWhenLinkage(false)
        pickerDate.setOnDatePickedListener { year, month, day ->
            if(showForBegin){
                // The picked date is formatted into the button text, which btnOk later parses. The
                // tag "1" marks the date as chosen.
                binding.btnBegin.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
                binding.btnBegin.tag = "1"
            }else{
                binding.btnEnd.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
                binding.btnEnd.tag = "1"
            }
        }

        // The initial state is today's whole day, with the label set to match, followed by the
        // first load.
        strBegin = DateTimeUtil.format(DateTimeUtil.getNowDateTime()) + " 00:00:01"
        strEnd = DateTimeUtil.format(DateTimeUtil.getNowDateTime()) + " 23:59:59"

        binding.lblDatetime.text = "当天"

        getOrderList()
    }

    override fun getViewBinding(): ViewBinding {
        return ActivitySortingdataBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SortingDataPresenter {
        return SortingDataPresenter(this)
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The spinner is finished only if a pull started it, because loads from initView or from a
        // range choice run without it.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing) includeBinding.refreshLayout.finishRefresh()
    }

    override fun getListSuccess(response: MutableList<SortingDataBean>?) {
        // The list is rebuilt from scratch. The iNumber values are summed while copying. For
        // example, items of 3 and 5 add a "合计：" row of 8.
        dataArray.clear()

        var iNumber : Long = 0

        for(item in response!!){
            iNumber += item.iNumber
            dataArray.add(item)
        }

        // No total row is added when the sum is zero, so an empty response leaves the list empty
        // and shows the empty state.
        if(iNumber > 0){
            val bean = SortingDataBean()
            bean.username = "合计："
            bean.iNumber = iNumber
            dataArray.add(bean)
        }

        // The whole list is refreshed, because every row may have changed and the total row may
        // have appeared or disappeared.
        adapter.notifyDataSetChanged()
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing) includeBinding.refreshLayout.finishRefresh()

        // The empty or content state is decided after the total row is added, so a list holding
        // only non-zero items always shows content.
        if(dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun getOrderList(){
        // Both bounds must be set before a request goes out. Every path that calls this method
        // assigns them first.
        if(strBegin.isEmpty()) return
        if(strEnd.isEmpty()) return

        // These keys carry the bounds to the presenter together with the name passed in getList.
        val map = mapOf("strBeginDate" to strBegin, "strEndDate" to strEnd)

        // The presenter is created through createPresenter, so it is expected to exist by the time
        // initView runs.
        mPresenter!!.getList("WMS_Get_SortingData", map)
    }
}
