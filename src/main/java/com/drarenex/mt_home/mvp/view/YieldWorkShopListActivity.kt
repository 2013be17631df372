/*
 * Activity that lists yield records for one workshop over a chosen date range and appends a totals
 * row. initView wires the list, a bottom sheet of preset ranges, a custom-range panel with a date
 * picker, then restores the last saved preset and runs a first query. Every range choice writes
 * strBegin and strEnd before calling getList, which sends the workshop and that range to the
 * presenter. The result returns through getListSuccess, which refills the same dataArray the
 * adapter was built on and then notifies it.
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
import com.drarenex.mt_home.adapter.YieldWorkShopListAdapter
import com.drarenex.mt_home.databinding.ActivityYieldbyworkshopBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IYieldWorkShopContract
import com.drarenex.mt_home.mvp.model.YieldWorkShopBean
import com.drarenex.mt_home.mvp.presenter.YieldWorkShopPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.SettingSPUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.util.Date

class YieldWorkShopListActivity : BaseMVPActivity<IYieldWorkShopContract.View, YieldWorkShopPresenter>(),IYieldWorkShopContract.View {

    /**
     * Built over dataArray, so refreshing means mutating that list and notifying this adapter
     * rather than creating a new one.
     */
    private lateinit var adapter: YieldWorkShopListAdapter
    private lateinit var dataArray: ArrayList<YieldWorkShopBean>

    private lateinit var binding : ActivityYieldbyworkshopBinding

    private lateinit var includeBinding : LayoutRecyclerviewStatefulBinding
    private lateinit var pickerDate : DatePicker

    /**
     * Shared between the two date buttons and the picker listener: it decides whether a picked
     * date goes to btnBegin or btnEnd.
     */
    private var showForBegin = false
    /**
     * Formatted range bounds; getList reads them, so each path sets both before calling it.
     */
    private var strBegin = ""
    private var strEnd = ""
    /**
     * Read once from the "workshop" intent extra; a null or blank value makes every getList call
     * stop with a toast.
     */
    private var workshop : String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityYieldbyworkshopBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): YieldWorkShopPresenter {
        return YieldWorkShopPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding comes from the base class; the cast holds because getViewBinding inflates this
        // same binding type.
        binding = mBinding as ActivityYieldbyworkshopBinding
        // The stateful RecyclerView layout sits inside the activity layout, so it is bound to the
        // same root view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        dataArray = ArrayList()

        binding.topbar.setTitle("车间产量查询")
            .setLeftClickListener(View.OnClickListener { finish() })
        workshop = intent.getStringExtra("workshop")
        binding.topbar.setSubTitle(workshop)
        adapter = YieldWorkShopListAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutSearch.setOnClickListener({
            var bottomListSheetBuilder = BottomSheet.BottomListSheetBuilder(this);
            bottomListSheetBuilder.setTitle("时间段选择")
                .setOnSheetItemClickListener({ dialog: BottomSheet, itemView: View, position: Int, tag: String? ->
                    run {
                        dialog.dismiss()
                        lateinit var beginDate : Date
                        lateinit var endDate : Date
                        // Positions 0 to 3 are presets and are saved as the default; position 4
                        // only opens the custom panel, so its index is never stored.
                        if(position != 4){
                            binding.lblDatetime.setText(tag)
                            SettingSPUtils.instance!!.workShopDayIndex = position
                            when(position){
                                0 -> {
                                    endDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                    beginDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                                }
                                1 -> {
                                    endDate = DateTimeUtil.getNowDateTime()
                                    beginDate = DateTimeUtil.getNowDateTime()
                                }
                                2 -> {
                                    endDate = DateTimeUtil.addDate(
                                        "day",
                                        DateTimeUtil.getDate(
                                            "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"
                                        ), -1
                                    )
                                    beginDate = DateTimeUtil.getDate(
                                        "${DateTimeUtil.getYear(endDate)}-${DateTimeUtil.getMonth(endDate)}-01 00:00:01"
                                    )
                                }
                                3 -> {
                                    beginDate = DateTimeUtil.getDate(
                                        "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"
                                    )
                                    // Without this branch December would build a month 13 date
                                    // string; instead the first day of next year is used and
                                    // shifted by -1 day.
                                    if(DateTimeUtil.getMonth() == 12){
                                        endDate = DateTimeUtil.addDate(
                                            "day",
                                            DateTimeUtil.getDate("${DateTimeUtil.getYear() + 1}-01-01 00:00:01"), -1
                                        )
                                    }else{
                                        endDate = DateTimeUtil.addDate(
                                            "day",
                                            DateTimeUtil.getDate(
                                                "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"
                                            ), -1
                                        )
                                    }
                                }
                            }
                            strBegin = DateTimeUtil.format(beginDate)
                            strEnd = DateTimeUtil.format(endDate)
                            getList()
                        }else{
                            //自定义时间段
                            binding.layoutBack.visibility = View.VISIBLE
                        }
                    }
                })
                .addItem("昨天")
                .addItem("当天")
                .addItem("上个月")
                .addItem("这个月")
                .addItem("自定义时间段")
                .build()
                .show()
        })

        binding.layoutBack.setOnClickListener { binding.layoutBack.visibility = View.GONE }
        // pickerDate is assigned further down in initView, but these listeners only run on later
        // clicks, when it is already set.
        binding.btnBegin.setOnClickListener({
            showForBegin = true
            pickerDate.setTitle("请选择开始日期")
            pickerDate.show()
        })
        binding.btnEnd.setOnClickListener({
            showForBegin = false
            pickerDate.setTitle("请选择结束日期")
            pickerDate.show()
        })
        binding.btnCancel.setOnClickListener({ binding.layoutBack.visibility = View.GONE })
        binding.btnOk.setOnClickListener({
            // A tag of "0" means no date was picked yet; the picker listener sets "1" once a date
            // is chosen for that button.
            if(binding.btnBegin.getTag().toString() == "0"){
                toastShow("请选择开始日期")
            }else if(binding.btnEnd.getTag().toString() == "0"){
                toastShow("请选择结束日期")
            }else{
                // Both dates get the same 00:00:01 time so the day difference depends only on the
                // calendar dates.
                var db = DateTimeUtil.getDate(binding.btnBegin.text.toString() + " 00:00:01")
                var de = DateTimeUtil.getDate(binding.btnEnd.text.toString() + " 00:00:01")
                // The toast treats a positive count as the start date falling after the end date;
                // equal dates give a one-day range and pass.
                var count: Long = DateTimeUtil.dateDiff("day", de, db)
                if(count > 0){
                    toastShow("开始日期不能大于结束日期")
                }else{
                    binding.lblDatetime.setText(binding.btnBegin.text.toString() + " - " + binding.btnEnd.text.toString())
                    strBegin = DateTimeUtil.format(db)
                    strEnd = DateTimeUtil.format(de)
                    getList()
                    // The panel hides only after a valid range has been applied, so a rejected
                    // range leaves it open for correction.
                    binding.layoutBack.visibility = View.GONE
                }
            }
        })


        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        pickerDate.wheelLayout.setDateLabel("年", "月", "日")
        // Picks are limited to the span from January 1 of last year to December 31 of next year,
        // with today preselected.
        pickerDate.wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        pickerDate.setOnDatePickedListener {
                year: Int, month: Int, day: Int ->
            kotlin.run {
                if(showForBegin){
                    // The picked year, month and day are joined with a fixed time and reformatted,
                    // so the button text uses DateTimeUtil's format.
                    binding.btnBegin.setText(DateTimeUtil.format(year.toString() + "-" + month + "-" + day + " 00:00:01"))
                    binding.btnBegin.setTag("1")
                }else{
                    binding.btnEnd.setText(DateTimeUtil.format(year.toString() + "-" + month + "-" + day  + " 00:00:01"))
                    binding.btnEnd.setTag("1")
                }
            }
        }

        //默认查询
        //当有缓存时选定缓存的日期段
        val index: Int = SettingSPUtils.instance!!.workShopDayIndex
        // These stay unset for any stored index outside 0 to 3, and the format calls below need
        // both to be assigned.
        lateinit var beginDate : Date
        lateinit var endDate : Date
        when (index) {
            0 -> {
                binding.lblDatetime.setText("昨天")
                endDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
                beginDate = DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1)
            }
            1 -> {
                binding.lblDatetime.setText("当天")
                endDate = DateTimeUtil.getNowDateTime()
                beginDate = DateTimeUtil.getNowDateTime()
            }
            2 -> {
                binding.lblDatetime.setText("上个月")
                endDate = DateTimeUtil.addDate(
                    "day",
                    DateTimeUtil.getDate(
                        "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"
                    ), -1
                )
                beginDate = DateTimeUtil.getDate(
                    "${DateTimeUtil.getYear(endDate)}-${DateTimeUtil.getMonth(endDate)}-01 00:00:01"
                )
            }
            3 -> {
                binding.lblDatetime.setText("这个月")
                beginDate = DateTimeUtil.getDate(
                    "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"
                )
                // Same December handling as the bottom sheet: getMonth() of 12 would otherwise
                // produce a month 13 string.
                if(DateTimeUtil.getMonth() == 12){
                    endDate = DateTimeUtil.addDate(
                        "day",
                        DateTimeUtil.getDate("${DateTimeUtil.getYear() + 1}-01-01 00:00:01"), -1
                    )
                }else{
                    endDate = DateTimeUtil.addDate(
                        "day",
                        DateTimeUtil.getDate(
                            "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"
                        ), -1
                    )
                }
            }
        }

        // The startup query uses the same string bounds as a manual choice, so the list matches
        // the label set above.
        strBegin = DateTimeUtil.format(beginDate)
        strEnd = DateTimeUtil.format(endDate)
        getList()
    }

    override fun getListSuccess(response: MutableList<YieldWorkShopBean>?) {
        // Clearing first keeps earlier results and the old totals row from piling up across
        // queries.
        dataArray.clear()
        var end : Double = 0.0
        var count : Double = 0.0
        // Each bgnumber and bgweight string is parsed as a Double and summed; for example rows
        // with bgnumber "3" and "4.5" give 7.5.
        response!!.forEach { t: YieldWorkShopBean ->
            end += t.bgnumber.toDouble()
            count += t.bgweight.toDouble()
            dataArray.add(t)
        }
        // The totals row is added only when at least one sum is positive, so an empty or all-zero
        // result shows no "合计：" row.
        if(end > 0|| count > 0){
            // The totals row is a plain bean placed last in dataArray, so the adapter renders it
            // like a data row with the label in workshopname.
            var last = YieldWorkShopBean()
            last.workshopname = "合计："
            last.bgnumber = end.toString()
            last.bgweight = count.toString()
            dataArray.add(last)
        }
        // A full refresh, since both the row count and the trailing totals row may change.
        adapter.notifyDataSetChanged()
    }

    /**
     * Sends the current workshop and range to the presenter, whose result comes back through
     * getListSuccess.
     */
    private fun getList(){
        if(!workshop.isNullOrBlank()){
            // The keys "workshop", "beginTime" and "endTime" carry the intent value and the two
            // formatted bounds.
            val params : Map<String, String> = mapOf(
                "workshop" to workshop!!,
                "beginTime" to strBegin,
                "endTime" to strEnd
            )
            mPresenter!!.getList(params)
        }else{
            toastShow("车间名称不能为空")
        }
    }

}
