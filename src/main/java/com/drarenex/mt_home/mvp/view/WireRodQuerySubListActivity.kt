/*
 * Shows wire rod work-report detail records for a chosen date range, optionally narrowed by
 * material, specification and process name. A preset range from a bottom sheet or the custom panel
 * fills the stored criteria fields, and both paths then call getOrderList, which passes a
 * parameter map to the presenter. Results arrive in getListSuccess, which rebuilds the shared
 * dataArray behind the adapter and adds a weight total row, while showError only ends an active
 * refresh. Pull-to-refresh repeats the last stored query. Process names are fetched on demand and
 * shown in a second bottom sheet whose choice goes into lblProcess.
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
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.WireRodQuerySubListAdapter
import com.drarenex.mt_home.databinding.ActivityWirerodquerySublistBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWireRodQuerySubListContract
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import com.drarenex.mt_home.mvp.presenter.WireRodQuerySubListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.util.Date

class WireRodQuerySubListActivity : BaseMVPActivity<IWireRodQuerySubListContract.View, WireRodQuerySubListPresenter>(), IWireRodQuerySubListContract.View {
    private lateinit var binding: ActivityWirerodquerySublistBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * The adapter receives this same list instance; it is cleared and refilled in place rather
     * than replaced, so notifyDataSetChanged is enough for the view to see new rows.
     */
    private val dataArray = ArrayList<WireRodQueryDTO>()
    private lateinit var adapter: WireRodQuerySubListAdapter
    private lateinit var pickerDate: DatePicker
    private var showForBegin: Boolean = false   //true:开始日期，false：结束日期

    /**
     * Both stay empty until a range is chosen, and getOrderList returns early while either is
     * empty, so a pull-to-refresh before any choice sends nothing.
     */
    private var strBegin = ""
    private var strEnd = ""
    /**
     * Filter values: every preset range clears them, and only the custom panel's OK button sets
     * them from the input fields.
     */
    private var strMater = ""
    private var strSpecify = ""
    private var strProcess = ""


    override fun getViewBinding(): ViewBinding {
        return ActivityWirerodquerySublistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WireRodQuerySubListPresenter {
        return WireRodQuerySubListPresenter(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityWirerodquerySublistBinding
        // The refresh layout and recycler view are bound from the activity's own root, so both
        // bindings refer to views in the same hierarchy.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("线材报工明细查询").setLeftClickListener { finish() }
        // Refresh reuses whatever criteria the last search stored.
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = WireRodQuerySubListAdapter(this, dataArray)
        includeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.setAdapter(adapter)

        binding.layoutSearch.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("时间段选择")
                    .setOnSheetItemClickListener { dialog, _, position, text ->
                        dialog.dismiss()
                        // Position 4 is the fifth item added below ("自定义时间段"); it only opens the
                        // custom panel and sends no query.
                        if (position == 4) {
                            binding.layoutBack.visibility = View.VISIBLE
                        } else {
                            binding.lblDatetime.text = text
                            // Each of positions 0 to 3 assigns both dates, so these are set before
                            // the format calls below.
                            lateinit var beginDate: Date
                            lateinit var endDate: Date
                            when (position) {
                                0 -> {
                                    strMater = ""
                                    strSpecify = ""
                                    strProcess = ""
                                    // Yesterday: begin and end are the same day, one day before
                                    // now.
                                    beginDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                }

                                1 -> {
                                    strMater = ""
                                    strSpecify = ""
                                    strProcess = ""
                                    beginDate = DateTimeUtil.getNowDateTime()
                                    endDate = DateTimeUtil.getNowDateTime()
                                }

                                2 -> {
                                    strMater = ""
                                    strSpecify = ""
                                    strProcess = ""
                                    // Last month: the end is the day before the 1st of the current
                                    // month, and the begin is the 1st of that end date's month. In
                                    // March this gives 1 to 28 or 29 February; in January, the end
                                    // falls in December of the previous year and so does the
                                    // begin.
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"), -1)
                                    beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear(endDate)}-${DateTimeUtil.getMonth(endDate)}-01 00:00:01")
                                }

                                3 -> {
                                    strMater = ""
                                    strSpecify = ""
                                    strProcess = ""
                                    beginDate = DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")
                                    // December needs its own branch because month + 1 would give
                                    // 13; instead the day before 1 January of the next year is
                                    // used.
                                    endDate = if (DateTimeUtil.getMonth() == 12) {
                                        DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear() + 1}-01-01 00:00:01"), -1)
                                    } else {
                                        DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"), -1)
                                    }
                                }
                            }
                            // The same formatted strings are sent as request parameters and later
                            // shown in the custom-range label.
                            strBegin = DateTimeUtil.format(beginDate)
                            strEnd = DateTimeUtil.format(endDate)
                            getOrderList()
                        }
                    }
            builder.addItem("昨天")
            builder.addItem("当天")
            builder.addItem("上个月")
            builder.addItem("这个月")
            builder.addItem("自定义时间段")
            builder.build().show()
        }
        binding.layoutProcess.setOnClickListener {
            // The names come back through getProcessNameListSuccess, which opens the selection
            // sheet.
            mPresenter!!.getProcessNameList()
        }

        //时间控制相关
        binding.layoutBack.setOnClickListener {
            binding.layoutBack.visibility = View.GONE
        }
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
        binding.btnCancel.setOnClickListener {
            binding.layoutBack.visibility = View.GONE
        }
        binding.btnOk.setOnClickListener {
            // A tag of "0" counts as not yet picked; the date picker listener sets the tag to "1"
            // once a date is chosen.
            if (binding.btnBegin.tag.toString() == "0") {
                toastShow("请选择开始日期")
                return@setOnClickListener
            }
            if (binding.btnEnd.tag.toString() == "0") {
                toastShow("请选择结束日期")
                return@setOnClickListener
            }
            val beginDate = DateTimeUtil.getDate("${binding.btnBegin.text}" + " 00:00:01")
            val endDate = DateTimeUtil.getDate("${binding.btnEnd.text}" + " 00:00:01")
            // A positive day difference is taken as the begin coming after the end and stops the
            // query; equal dates pass.
            if (DateTimeUtil.dateDiff("day", endDate, beginDate) > 0) {
                toastShow("开始日期不能大于结束日期")
                return@setOnClickListener
            }
            strBegin = DateTimeUtil.format(beginDate)
            strEnd = DateTimeUtil.format(endDate)
            strMater = binding.txtMater.text.toString()
            strSpecify = binding.txtSpecify.text.toString()
            strProcess = binding.lblProcess.text.toString()
            // The summary label shows the range and all three filters, so empty filters leave
            // extra spaces.
            binding.lblDatetime.text = "${strBegin}~${strEnd} ${strMater} ${strSpecify} ${strProcess}"
            getOrderList()
            // The panel closes only after a query has been sent; any failed check above leaves it
            // open.
            binding.layoutBack.visibility = View.GONE
        }
        //日期选择
        pickerDate = DatePicker(this)
        val wheelLayoutDate = pickerDate.wheelLayout
        wheelLayoutDate.setDateMode(DateMode.YEAR_MONTH_DAY)
        wheelLayoutDate.setDateLabel("年", "月", "日")
        // Selectable dates run from 1 January of last year to 31 December of next year, starting
        // at today.
        wheelLayoutDate.setRange(DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1), DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31), DateEntity.today())
        // showForBegin, set by whichever button opened the picker, decides which button takes the
        // date and its "1" tag.
        pickerDate.setOnDatePickedListener { year, month, day ->
            if (showForBegin) {
                binding.btnBegin.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
                binding.btnBegin.tag = "1"
            } else {
                binding.btnEnd.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
                binding.btnEnd.tag = "1"
            }
        }
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The refresh is finished only while the spinner is active, because preset and custom
        // searches start without one.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<WireRodQueryDTO>?) {
        dataArray.clear()
        // Rows are numbered from 1 in response order.
        var index = 0
        var sum = 0.0
        response!!.forEach {
            it.index = ++index
            // Weights are strings and are parsed to doubles for the total.
            sum += it.weight.toDouble()
            dataArray.add(it)
        }
        // A total row is appended only when the summed weight is positive. For example, weights
        // 1.5, 2 and 0.5 give rows 1 to 3 and a total row with index 4 and weight "4.0". An empty
        // response adds no total, so the empty state is shown.
        if (sum > 0) {
            val dtoTmp = WireRodQueryDTO()
            dtoTmp.index = ++index
            dtoTmp.processName = "合计："
            dtoTmp.weight = sum.toString()
            dataArray.add(dtoTmp)
        }
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun getProcessNameListSuccess(response: MutableList<String>?) {
        // An empty list opens no sheet and leaves the current process unchanged.
        if (response!!.isNotEmpty()) {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("工序选择")
                    .setOnSheetItemClickListener { dialog, _, position, text ->
                        dialog.dismiss()
                        // The chosen name is read from the response list by position rather than
                        // from the sheet text.
                        binding.lblProcess.text = response[position]
                    }
            response.forEach { builder.addItem(it) }
            builder.build().show()
        }
    }

    private fun getOrderList() {
        if (strBegin.isEmpty()) {
            return
        }
        if (strEnd.isEmpty()) {
            return
        }
        // Filter values are trimmed before sending; the dates are sent as formatted.
        val params = mapOf("beginDate" to strBegin,
                "endDate" to strEnd,
                "mater" to strMater.trim(),
                "specify" to strSpecify.trim(),
                "processName" to strProcess.trim())
        mPresenter!!.getList(params)
    }
}
