/*
 * Shows barcode comparison rows for one chosen date and adds a totals row under them. initView
 * sets up the list and a year-wheel date picker, and writes the current time into the date label.
 * getList then sends that label's text to the presenter under the "Get_BarCode_Compare" key. The
 * presenter answers through getOutTasnSuccess, which refills the list the adapter shares and sums
 * three count columns. The date label is the only place the chosen date lives, so each request
 * reads it back from there.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.OutTasnScanAdapter
import com.drarenex.mt_home.databinding.ActivityOutTasnScanBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOutTasnScanContract
import com.drarenex.mt_home.mvp.model.OutTasnBean
import com.drarenex.mt_home.mvp.presenter.OutTasnScanPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration

class OutTasnScanActivity : BaseMVPActivity<IOutTasnScanContract.View, OutTasnScanPresenter>(), IOutTasnScanContract.View {

    /**
     * The adapter gets this same list object, so it must be cleared and refilled in place and
     * never reassigned, or the adapter keeps showing the old list.
     */
    private var dataArray: ArrayList<OutTasnBean> = ArrayList()
    private lateinit var adapter: OutTasnScanAdapter
    private lateinit var binding: ActivityOutTasnScanBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var pickerDate: DatePicker

    override fun getViewBinding(): ViewBinding =
        ActivityOutTasnScanBinding.inflate(layoutInflater)

    override fun createPresenter(): OutTasnScanPresenter = OutTasnScanPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityOutTasnScanBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar
            .setTitle("发货计划扫码对比")
            .setLeftClickListener { finish() }

        adapter = OutTasnScanAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // The listener reads pickerDate only when tapped, which is after pickerDate is assigned
        // below; reading it earlier in initView would throw for an uninitialized lateinit.
        binding.layoutSearch.setOnClickListener {
            pickerDate.setTitle("选择日期")
            pickerDate.show()
        }
        pickerDate = DatePicker(this)
        val wheelLayout = pickerDate.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // The range runs from January 1 of the previous year to December 31 of the next year, and
        // today is the starting selection.
        wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setResetWhenLinkage(false)
        pickerDate.setOnDatePickedListener { year, month, day ->
            binding.lblDatetime.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
            getList()
        }
        binding.lblDatetime.text =
            DateTimeUtil.format(DateTimeUtil.getNowDateTime())

        getList()
    }

    /**
     * Clearing and notifying first removes the previous date's rows while the new request is
     * pending.
     */
    private fun getList() {
        dataArray.clear()
        adapter.notifyDataSetChanged()
        val data = mapOf(
            "dDate" to binding.lblDatetime.text.toString()
        )
        mPresenter!!.getOutTasn("Get_BarCode_Compare", data)
    }

    override fun getOutTasnSuccess(response: List<OutTasnBean>?) {
        dataArray.clear()
        var totalPackingNum = 0.0
        var totalDeliryNum = 0.0
        var totalWarehousing = 0.0
        response!!.forEach { item->
            if (item.iPacking.isNotEmpty()) totalPackingNum += item.iPacking.toDouble()
            if (item.iPacked.isNotEmpty()) totalDeliryNum += item.iPacked.toDouble()
            if (item.cnt.isNotEmpty()) totalWarehousing += item.cnt.toDouble()
            dataArray.add(item)
        }
        // The totals row is added only if some sum is positive. For example, rows with iPacking
        // "3" and "" give 3.0, shown as "3.0". If every count is empty or zero, no totals row
        // appears.
        if (totalPackingNum > 0 || totalDeliryNum > 0 || totalWarehousing > 0) {
            val totalBean = OutTasnBean().apply {
                cclientname = "合计："
                iPacking = totalPackingNum.toString()
                iPacked = totalDeliryNum.toString()
                cnt = totalWarehousing.toString()
            }
            dataArray.add(totalBean)
        }
        adapter.notifyDataSetChanged()
    }
}
