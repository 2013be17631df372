/*
 * Lets the user choose a date range and shows the report rows returned for it, with a total row
 * added at the end. A range comes either from the preset bottom sheet or from the custom panel,
 * whose two buttons open one shared DatePicker. Both paths store strBegin and strEnd and then call
 * getOrderList, which passes them to the presenter. The presenter replies through getListSuccess
 * or showError. Pull-to-refresh reuses the last stored range, so it sends nothing until a range
 * has been chosen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.WireRodQueryListAdapter
import com.drarenex.mt_home.databinding.ActivityWirerodqueryListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWireRodQueryListContract
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import com.drarenex.mt_home.mvp.presenter.WireRodQueryListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.util.Date

class WireRodQueryListActivity : BaseMVPActivity<IWireRodQueryListContract.View, WireRodQueryListPresenter>(), IWireRodQueryListContract.View {

    private lateinit var binding: ActivityWirerodqueryListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: WireRodQueryListAdapter
    private lateinit var pickerDate: DatePicker
    /**
     * Tells the shared picker's listener which button the picked date belongs to; btnBegin and
     * btnEnd set it just before showing the picker.
     */
    private var showForBegin = false
    /**
     * This is the list handed to the adapter; it is cleared and filled in place, followed by
     * notifyDataSetChanged.
     */
    private var dataArray = ArrayList<WireRodQueryDTO>()
    /**
     * Formatted range bounds. Both stay empty until a range is chosen, which keeps getOrderList
     * from sending a request.
     */
    private var strBegin = ""
    private var strEnd = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityWirerodqueryListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WireRodQueryListPresenter {
        return WireRodQueryListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityWirerodqueryListBinding
        // The refresh layout, list and stateful views are looked up from the activity's root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("线材报工汇总查询").setLeftClickListener { finish() }
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = WireRodQueryListAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutSearch.setOnClickListener {
            val dialogBuilder = BottomSheet.BottomListSheetBuilder(this@WireRodQueryListActivity)
            dialogBuilder.setTitle("时间段选择")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        // Position 4 is the custom-range item; it opens the date panel instead of
                        // querying. Positions 0–3 set both bounds, and the label shows the item's
                        // tag text.
                        if (position == 4) {
                            binding.layoutBack.visibility = View.VISIBLE
                        } else {
                            binding.lblDatetime.text = tag
                            // Each case from 0 to 3 assigns both dates. The else branch cannot be
                            // reached from the five items added below.
                            lateinit var beginDate: Date
                            lateinit var endDate: Date
                            when (position) {
                                0 -> {      //昨天
                                    beginDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                }
                                1 -> {      //今天
                                    beginDate = DateTimeUtil.getNowDateTime()
                                    endDate = DateTimeUtil.getNowDateTime()
                                }
                                2 -> {      //上个月
                                    // Takes one day off the first day of the current month to get
                                    // the last day of the previous month, then uses that date's
                                    // year and month for the start. For example, in month 3 the
                                    // range runs from the first to the last day of month 2.
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + DateTimeUtil.getMonth().toString() + "-01 00:00:01"), -1)
                                    beginDate = DateTimeUtil.getDate(DateTimeUtil.getYear(endDate).toString() + "-" + DateTimeUtil.getMonth(endDate).toString() + "-01 00:00:01")
                                }
                                3 -> {      //这个月
                                    beginDate = DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + DateTimeUtil.getMonth().toString() + "-01 00:00:01")
                                    // The month's last day is the first day of the next month
                                    // minus one day. For month 12 the next month is January of the
                                    // following year, so the end is December 31.
                                    endDate = if (DateTimeUtil.getMonth() == 12) {
                                        DateTimeUtil.addDate("day", DateTimeUtil.getDate((DateTimeUtil.getYear() + 1).toString() + "-01-01 00:00:01"), -1)
                                    } else
                                        DateTimeUtil.addDate("day", DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + (DateTimeUtil.getMonth() + 1).toString() + "-01 00:00:01"), -1)
                                }
                                else -> {}
                            }
                            strBegin = DateTimeUtil.format(beginDate)
                            strEnd = DateTimeUtil.format(endDate)
                            getOrderList()
                        }
                    }
            dialogBuilder.addItem("昨天")
            dialogBuilder.addItem("当天")
            dialogBuilder.addItem("上个月")
            dialogBuilder.addItem("这个月")
            dialogBuilder.addItem("自定义时间段")
            dialogBuilder.build().show()
        }
        binding.layoutBack.setOnClickListener { binding.layoutBack.visibility = View.GONE }
        binding.btnBegin.setOnClickListener {
            showForBegin = true
            pickerDate.setTitle("请选择开始日期")
            pickerDate.show()
        }
        binding.btnEnd.setOnClickListener {
            showForBegin = false
            pickerDate.setTitle("请选择结束日期")
            pickerDate.show()
        }
        binding.btnCancel.setOnClickListener { binding.layoutBack.visibility = View.GONE }
        binding.btnOk.setOnClickListener {
            // A tag of "0" means this button has no picked date yet. The picker listener sets the
            // tag to "1".
            if (binding.btnBegin.tag.toString() == "0") {
                toastShow("请选择开始日期")
                return@setOnClickListener
            }
            if (binding.btnEnd.tag.toString() == "0") {
                toastShow("请选择结束日期")
                return@setOnClickListener
            }
            // The button text already holds the formatted day, so 00:00:01 is added to parse it
            // back into a Date.
            val beginDate = DateTimeUtil.getDate("${binding.btnBegin.text} 00:00:01")
            val endDate = DateTimeUtil.getDate("${binding.btnEnd.text} 00:00:01")
            // A positive day difference between the end and start dates is rejected, and nothing
            // is queried.
            if (DateTimeUtil.dateDiff("day", endDate, beginDate) > 0) {
                toastShow("开始日期不能大于结束日期")
                return@setOnClickListener
            }
            binding.lblDatetime.text = binding.btnBegin.text.toString() + "~" + binding.btnEnd.text.toString()
            strBegin = DateTimeUtil.format(beginDate)
            strEnd = DateTimeUtil.format(endDate)
            getOrderList()
            binding.layoutBack.visibility = View.GONE
        }
        // Created after the button listeners, but those lambdas only read pickerDate when clicked,
        // by which time it is initialised.
        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.setDateMode(0)
        pickerDate.wheelLayout.setDateLabel("年", "月", "日")
        // Dates can be picked from the start of last year to the end of next year, opening on
        // today.
        pickerDate.wheelLayout.setRange(DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1), DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31), DateEntity.today())
        pickerDate.setOnDatePickedListener { year, month, day ->
            if (showForBegin) {
                // The picked date is written to the button that opened the picker, and its tag is
                // marked "1" so btnOk accepts it.
                binding.btnBegin.setText(DateTimeUtil.format("$year-$month-$day 00:00:01"))
                binding.btnBegin.tag = "1"
            } else {
                binding.btnEnd.setText(DateTimeUtil.format("$year-$month-$day 00:00:01"))
                binding.btnEnd.tag = "1"
            }
        }
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The spinner is only stopped when pull-to-refresh started the load; loads started from
        // the bottom sheet or panel leave it alone.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()
    }

    override fun getListSuccess(response: MutableList<WireRodQueryDTO>?) {
        dataArray.clear()
        var sum = 0.0
        var index = 0
        for (item in response!!) {
            index++
            item.index = index
            sum = sum.plus(item.weight.toDouble())
            dataArray.add(item)
        }
        // A total row with the next index is added only for a positive sum. For example, weights
        // "1.5" and "2" give rows 1 and 2 plus row 3 with weight "3.5". An empty or all-zero list
        // gets no total row.
        if (sum > 0) {
            index++
            val item1 = WireRodQueryDTO()
            item1.index = index
            item1.orderType = "合计："
            item1.weight = sum.toString()
            dataArray.add(item1)
        }
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()
        // An empty list shows the empty state instead of a blank list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun getOrderList() {
        // Skips the request until both bounds are set. This covers refresh before any range is
        // chosen.
        if (strBegin.isEmpty()) return
        if (strEnd.isEmpty()) return
        val param = mapOf("beginDate" to strBegin, "endDate" to strEnd)
        mPresenter!!.getList(param)
    }
}
