/*
 * Collects three filter values, a vacation type and a begin and end date, and hands them back to
 * the calling screen as an activity result. Three fixed rows in dataArray hold the chosen values
 * in their subTitle. Tapping a row either asks the presenter for vacation types, whose reply opens
 * a bottom sheet, or opens a shared date picker. The forBegin flag, set just before the picker
 * opens, tells the picker's listener which date row to fill. The submit action packs the type id,
 * its name and both dates into an Intent and finishes with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.VacationConditionAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationConditionContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.VacationConditionPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

class VacationConditionActivity : BaseMVPActivity<IVacationConditionContract.View, VacationConditionPresenter>(), IVacationConditionContract.View {
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var binding: CommandActivityListBinding
    /**
     * Holds three rows after initView, in the order type, begin date, end date. Submit and the
     * picker listener address them by index 0, 1 and 2, so this order must match the add calls at
     * the end of initView.
     */
    private val dataArray = ArrayList<SetItemBean>()
    private lateinit var adapter: VacationConditionAdapter
    private lateinit var picker: DatePicker
    /**
     * Id of the chosen vacation type, taken from the dictionary reply; it stays 0 if the user
     * submits without picking one.
     */
    private var type = 0
    /**
     * Which date row the next pick writes to: true for row 1 (begin), false for row 2 (end).
     */
    private var forBegin = true

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VacationConditionPresenter {
        return VacationConditionPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("选择条件")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    val bundle = Bundle()
                    // Every value is sent as a string, including the numeric type id. Rows the
                    // user never picked are sent with the subtitle they were created with.
                    bundle.putString("type", type.toString())
                    bundle.putString("typeName", dataArray[0].subTitle)
                    bundle.putString("beginDate", dataArray[1].subTitle)
                    bundle.putString("endDate", dataArray[2].subTitle)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        adapter = VacationConditionAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : VacationConditionAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)

            }


        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        //创建日期Picker，用于选择日期
        picker = DatePicker(this)
        // One picker is created here and reused for both date rows. If getYear returns Y, the
        // wheel spans January 1 of Y-1 to December 31 of Y+1 and opens on today.
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(0) //选择模式为年月日
        //设置显示的文本
        wheelLayout.setDateLabel("年", "月", "日")
        //可用时间区域，限定为前1年年初至后1年年末
        wheelLayout.setRange(
            DateEntity.target(
                DateTimeUtil.getYear() - 1,
                1,
                1
            ), DateEntity.target(
                DateTimeUtil.getYear() + 1,
                12,
                31
            ), DateEntity.today()
        )
        // The same listener serves both rows, so forBegin must be set before show(). Month and day
        // are inserted without zero padding, and the fixed time 00:00:01 is appended before
        // DateTimeUtil.format produces the stored subtitle.
        picker.setOnDatePickedListener { year: Int, month: Int, day: Int ->
            if (forBegin) {
                dataArray[1].subTitle = DateTimeUtil.format("$year-$month-$day 00:00:01")
            } else {
                dataArray[2].subTitle = DateTimeUtil.format("$year-$month-$day 00:00:01")
            }
            adapter.notifyDataSetChanged()
        }
        // Subtitles start blank and every row gets the true flag. These titles are also the
        // strings itemClick matches on.
        dataArray.add(SetItemBean("休假类型", "", true))
        dataArray.add(SetItemBean("开始日期", "", true))
        dataArray.add(SetItemBean("结束日期", "", true))
        adapter.notifyDataSetChanged()
    }

    private fun itemClick(position: Int) {
        val title = dataArray[position].title
        // Dispatches on the row's title text rather than its position, so a title matching none of
        // the three cases does nothing.
        when (title) {
            "休假类型" -> {
                val map = mapOf("token" to TokenUtils.getToken())
                // The type sheet is not shown here; it opens only when the presenter calls
                // getVacationTypeSuccess.
                mPresenter!!.getVacationType(map)
            }
            "开始日期" -> {
                forBegin = true
                picker.setTitle("请选择开始日期")
                picker.show()
            }
            "结束日期" -> {
                forBegin = false
                picker.setTitle("请选择结束日期")
                picker.show()
            }
        }
    }

    /**
     * Builds a bottom list with one entry per dictionary item, in reply order, so the clicked
     * index position1 maps straight back to the same element of response.
     */
    override fun getVacationTypeSuccess(response: MutableList<DataDictionaryDTO>?) {
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择休假类型")
            .setOnSheetItemClickListener { dialog, itemView, position1, tag ->
                dialog.dismiss()
                val dto = response!![position1]
                // Both the id used on submit and the name shown in row 0 come from the same
                // element, which keeps them in step.
                type = dto.id
                dataArray[0].subTitle = dto.name
                adapter.notifyDataSetChanged()
            }
        for (dto in response!!) {
            builder.addItem(dto.name)
        }
        builder.build().show()
    }

}
