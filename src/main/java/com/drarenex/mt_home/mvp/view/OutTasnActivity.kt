/*
 * Shows the finished-goods shipping plan for one chosen date, with a totals row appended. The date
 * label holds the query date. It starts as the formatted current time and is replaced whenever the
 * date picker returns a day. getList reads that label and asks the presenter for the
 * WMS_Get_OUTASN data. getOutTasnSuccess then copies the rows into the adapter's list and adds the
 * totals row.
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
import com.drarenex.mt_home.adapter.OutTasnAdapter
import com.drarenex.mt_home.databinding.ActivityOutTasnBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOutTasnContract
import com.drarenex.mt_home.mvp.model.OutTasnBean
import com.drarenex.mt_home.mvp.presenter.OutTasnPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration

/**
 * 成品发货计划
 */
class OutTasnActivity :
    BaseMVPActivity<IOutTasnContract.View, OutTasnPresenter>(),
    IOutTasnContract.View{
    private lateinit var binding: ActivityOutTasnBinding;
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Backing list shared with the adapter and refilled in place on each response.
     */
    private var dataArray: ArrayList<OutTasnBean> = arrayListOf()
    private lateinit var pickerDate: DatePicker;
    private lateinit var adapter: OutTasnAdapter

    override fun getViewBinding(): ViewBinding {
        return ActivityOutTasnBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OutTasnPresenter {
        return OutTasnPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityOutTasnBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar
            .setTitle("成品发货计划")
            .setLeftClickListener { finish() }
        adapter = OutTasnAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        //添加分割线
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // pickerDate is assigned a few lines below; this listener only reads it when clicked,
        // after initView has finished.
        binding.layoutSearch.setOnClickListener {
            pickerDate.setTitle("选择日期")
            pickerDate.show()
        }
        //初始化
        pickerDate = DatePicker(this)
        var wheelLayout = pickerDate.wheelLayout
        //年月日模式
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // Selectable dates run from January 1 of last year to December 31 of next year, with today
        // preselected; for a current year Y that is Y-1-01-01 through Y+1-12-31.
        wheelLayout.setRange(
            DateEntity.target(
                DateTimeUtil.getYear() - 1,
                1,
                1
            ),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setResetWhenLinkage(false)
        // A picked day is rebuilt as a date-time string at 00:00:01, formatted into the label and
        // queried immediately.
        pickerDate.setOnDatePickedListener { year, month, day ->
            binding.lblDatetime.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
            getList()
        }
        // The first query uses the current date-time as formatted by DateTimeUtil.
        binding.lblDatetime.text = DateTimeUtil.format(DateTimeUtil.getNowDateTime())
        this!!.getList()
    }

    override fun getOutTasnSuccess(response: MutableList<OutTasnBean>?) {
        dataArray.clear()
        var iPacking = 0.0
        var iPacked = 0.0
        var dWeight = 0.0
        response!!.forEach{
            if(it.iPacking.length > 0){
                iPacking += it.iPacking.toDouble()
            }
            if(it.iPacked.length > 0){
                iPacked += it.iPacked.toDouble()
            }
            if(it.dWeight.length > 0){
                dWeight += it.dWeight.toDouble()
            }
            dataArray.add(it)
        }
        // The totals row is added only when at least one sum is positive; for example, iPacking
        // values 2 and 3.5 with empty other fields give a row labelled 合计： with iPacking 5.5 and
        // iPacked and dWeight both 0.0.
        if(iPacking > 0 || iPacked > 0 || dWeight > 0){
            val item: OutTasnBean = OutTasnBean()
            item.cclientname = "合计："
            item.iPacking = iPacking.toString()
            item.iPacked = iPacked.toString()
            item.dWeight = dWeight.toString()
            dataArray.add(item)
        }
        adapter.notifyDataSetChanged()
    }

    private fun getList(){
        // The label text is sent unchanged as dDate, so the query date is whatever
        // DateTimeUtil.format produced.
        val map: Map<String, String> = mapOf(
            Pair("dDate", binding.lblDatetime.text.toString())
        )
        // The procedure name travels with the parameters, and rows come back through
        // getOutTasnSuccess.
        mPresenter!!.getOutTasn("WMS_Get_OUTASN", map)
    }
}
