/*
 * Shows a schedule lookup screen where a two-item left list chooses scheduled or unscheduled
 * users, a date label holds the chosen day, and the right list shows the users returned for that
 * pair. initView wires both lists and the date picker, seeds the left items and runs the first
 * query through showUserList. showUserList sends the token and label date to the presenter, whose
 * replies arrive in getScheduledUserSuccess or getUnScheduleUserSuccess and refill the right list.
 * The selection index, the label text and both backing lists are state shared by these methods.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ScheduleQueryLeftAdapter
import com.drarenex.mt_home.adapter.ScheduleQueryRightAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleQueryBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleQueryContract
import com.drarenex.mt_home.mvp.model.ScheduleTimeForSel
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.ScheduleQueryPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

/**
 * 排班查询
 */
class ScheduleQueryActivity : BaseMVPActivity<IScheduleQueryContract.View, ScheduleQueryPresenter>(),
        IScheduleQueryContract.View{

    private lateinit var binding : ActivityScheduleQueryBinding
    /**
     * Indexes into dataArrayLeft; showUserList branches on the id of the item at this index, not
     * on the index itself.
     */
    private var leftSelIndex = 0 // 左侧选中下标 0已排班人员 1未排班人员
    private lateinit var adapterLeft: ScheduleQueryLeftAdapter
    private lateinit var adapterRight: ScheduleQueryRightAdapter
    /**
     * Both lists are cleared and refilled in place, never reassigned, with the matching adapter
     * notified after each change.
     */
    private var dataArrayLeft = ArrayList<ScheduleTimeForSel>()
    private var dataArrayRight = ArrayList<UserBean>()
    private lateinit var picker: DatePicker

    override fun getViewBinding(): ViewBinding {
        return ActivityScheduleQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleQueryPresenter {
        return ScheduleQueryPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityScheduleQueryBinding

        binding.topbar.setTitle("排班查询")
                .setLeftClickListener { finish() }

        //左侧
        adapterLeft = ScheduleQueryLeftAdapter(this, dataArrayLeft)
        adapterLeft.setOnAdapterListener(object : ScheduleQueryLeftAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                leftItemClick(position)
            }
        })
        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewLeft.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewLeft.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        binding.recyclerViewLeft.adapter = adapterLeft

        //右侧
        adapterRight = ScheduleQueryRightAdapter(this, dataArrayRight)
        binding.recyclerViewRight.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewRight.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewRight.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        binding.recyclerViewRight.adapter = adapterRight

        //选择日期
        binding.layoutSearch.setOnClickListener {
            // picker is only assigned further down, but a click can only arrive after initView has
            // finished, so it is set by then.
            picker.setTitle("请选择日期")
            picker.show()
        }

        picker = DatePicker(this)
        picker.wheelLayout.setDateMode(0)
        picker.wheelLayout.setDateLabel("年", "月", "日")
        picker.wheelLayout.setDateFormatter(UnitDateFormatter())
        // For current year Y the wheel spans Y-1, January 1 through Y+1, December 31, and opens on
        // today.
        picker.wheelLayout.setRange(DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today())
        picker.wheelLayout.setCurtainEnabled(true)
        picker.wheelLayout.setIndicatorEnabled(true)
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.setOnDatePickedListener { year, month, day ->
            binding.lblDatetime.text = DateTimeUtil.format("$year-$month-$day 00:00:01", "yyyy-MM-dd")
            showUserList()
        }

        // Builds the first label from the raw year, month and day values without the formatter the
        // picker listener uses.
        binding.lblDatetime.text = "${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-${DateTimeUtil.getDay()}"
        leftSelIndex = 0
        dataArrayLeft.clear()
        // Ids 0 and 1 decide which presenter call showUserList makes; the first item starts
        // selected to match leftSelIndex 0.
        dataArrayLeft.add(ScheduleTimeForSel(0, "已排班人员", true))
        dataArrayLeft.add(ScheduleTimeForSel(1, "未排班人员", false))
        adapterLeft.notifyDataSetChanged()
        // Issues the first query, for today and the scheduled list.
        showUserList()
    }

    //已排班
    override fun getScheduledUserSuccess(response: MutableList<UserBean>?) {
        dataArrayRight.clear()
        // The !! throws if the presenter passes a null list.
        dataArrayRight.addAll(response!!)
        adapterRight.notifyDataSetChanged()
        // The empty view shows only when the reply holds no users.
        binding.emptyView.visibility = if (dataArrayRight.isEmpty()) View.VISIBLE else View.GONE
    }

    //未排班
    override fun getUnScheduleUserSuccess(response: MutableList<UserBean>?) {
        dataArrayRight.clear()
        // Handled exactly like the scheduled reply, since both fill the same right list.
        dataArrayRight.addAll(response!!)
        adapterRight.notifyDataSetChanged()
        binding.emptyView.visibility = if (dataArrayRight.isEmpty()) View.VISIBLE else View.GONE
    }

    //左侧列表点击
    private fun leftItemClick(position: Int){
        // The old item is cleared before the new one is marked, so only one item has sel true;
        // clicking the selected item again just reloads.
        dataArrayLeft[leftSelIndex].sel = false
        leftSelIndex = position
        dataArrayLeft[position].sel = true
        adapterLeft.notifyDataSetChanged()
        showUserList()
    }

    private fun showUserList(){
        // Returns without a request while the left items are not yet seeded.
        if (dataArrayLeft.isEmpty()) {
            return
        }
        // The request carries the stored token and the label text as rq, so the label is the
        // single source of the query date.
        val map = mapOf(
            Pair("token", TokenUtils.getToken()),
            Pair("rq", binding.lblDatetime.text.toString())
        )
        // Id 0 asks for scheduled users; any other id asks for unscheduled ones.
        if(dataArrayLeft[leftSelIndex].id == 0){
            // The !! assumes the presenter from createPresenter exists before any query.
            mPresenter!!.getScheduledUser(map)
        }else{
            mPresenter!!.getUnScheduleUser(map)
        }
    }


}
