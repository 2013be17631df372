/*
 * Shows the signed-in employee's own shift for each day of a chosen month, lets them reassign
 * shifts day by day, and submits the changed days for a supervisor's approval. initView sets up
 * the list and the month picker, then asks the presenter for three things: the shift types, the
 * current month's schedule and the supervisor users. The presenter's success callbacks fill
 * dataArray, scheduleTimeList and checkerId. Tapping a day opens a bottom sheet that edits that
 * day in place, and submit sends only the items flagged as changed. The canEdit flag gates both
 * editing and submitting, and it is true only while the current month is selected.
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
import com.drarenex.mt_home.adapter.ScheduleTimeUserSelfAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleUserSelfBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleUserSelfContract
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfMainVM
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfVM
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.ScheduleUserSelfPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ScheduleUserSelfActivity: BaseMVPActivity<IScheduleUserSelfContract.View, ScheduleUserSelfPresenter>(), IScheduleUserSelfContract.View {
    /**
     * Holds the days shown in the list. Each schedule response replaces it wholesale, and
     * itemClick edits its entries in place.
     */
    private val dataArray = arrayListOf<ScheduleTimeBean>()
    private lateinit var adapter: ScheduleTimeUserSelfAdapter
    /**
     * Holds the approver id sent with a submission, taken from the first supervisor user. It stays
     * empty if that list is empty or has not arrived yet.
     */
    private var checkerId = ""
    private var gmList: List<UserBean>? = mutableListOf()
    private lateinit var picker: DatePicker

    /**
     * Gates itemClick and submitDialog. It also records whether the title bar currently has a
     * submit action, so that the action is added or removed only once per change of month.
     */
    private var canEdit = false
    /**
     * Holds the last chosen year and month as strings, which submit sends with the changed days.
     */
    private var year = "";
    private var month = "";

    private lateinit var binding: ActivityScheduleUserSelfBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    override fun getViewBinding(): ViewBinding {
        return ActivityScheduleUserSelfBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleUserSelfPresenter {
        return ScheduleUserSelfPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityScheduleUserSelfBinding
        // The recycler view lives in an included layout, so its binding is built from the
        // activity's root view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("考勤打卡班次修改(员工)").setLeftClickListener {
            this.finish()
        }.addAction(object: TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })

        adapter = ScheduleTimeUserSelfAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ScheduleTimeUserSelfAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // picker is assigned further down in initView; this listener can only fire after initView
        // returns, so the lateinit field is already set.
        binding.layoutMonth.setOnClickListener {
            picker.setTitle("请选择月份")
            picker.show()
        }

        picker = DatePicker(this)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(DateMode.YEAR_MONTH)
        wheelLayout.setDateLabel("年", "月", "")
        // The range runs from January of the previous year through the current month, and the
        // default is today. For example, if the current year is Y, months from Y-1 January up to
        // the current month are selectable; the day bound of 28 does not show in YEAR_MONTH mode.
        wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear(), DateTimeUtil.getMonth(), 28),
            DateEntity.today()
        )
        picker.setOnDatePickedListener(object : DatePicker.OnDatePickedListener {
            override fun onDatePicked(p0: Int, p1: Int, p2: Int) {
                year = p0.toString()
                month = p1.toString()
                binding.lblDate.text = "${p0}年${p1}月"
                val params = hashMapOf<String, String>()
                params["token"] = TokenUtils.getToken()
                params["year"] = "${p0}"
                params["month"] = "${p1}"
                // The schedule is reloaded for any chosen month, whether or not that month can be
                // edited.
                mPresenter!!.getScheduleByUserSelf(params)
                // 仅仅这个月份可以修改班次
                if (p0 == DateTimeUtil.getYear() && p1 == DateTimeUtil.getMonth()) {
                    // The action is added only when moving into an editable state, so repeated
                    // picks of the current month do not stack duplicate submit buttons.
                    if (!canEdit) {
                        binding.topbar.addAction(object: TitleBar.TextAction("提交") {
                            override fun performAction(view: View) {
                                submitDialog()
                            }
                        })
                        canEdit = true
                    }
                } else {
                    if (canEdit) {
                        binding.topbar.removeAllActions()
                        canEdit = false
                    }
                }
            }
        })

        // 获取班次时间
        val params = hashMapOf<String, String>()
        params["token"] = TokenUtils.getToken()
        // The same map is then extended with year and month for the schedule request.
        mPresenter!!.getWorkTimeList(params)
        // 开始提交班次，是可以修改这个月班次
        canEdit = true
        // 初始化先默认选择这个时间
        year = DateTimeUtil.getYear().toString()
        // The initial month is the current one, which matches canEdit being true and the submit
        // action added at setup.
        month = DateTimeUtil.getMonth().toString()
        binding.lblDate.text = "${year}年$month"+"月"
        params["year"] = year
        params["month"] = month
        mPresenter!!.getScheduleByUserSelf(params)


        // 获取GM用户
        val gmParams = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getGMUserInfo(gmParams)
    }

    /**
     * The first user becomes the default approver. The arrow shows only when there is more than
     * one user to choose from, for example with three users it is visible.
     */
    override fun getGMUserInfoSuccess(response: MutableList<UserBean>?) {
        gmList = response
        if (!response.isNullOrEmpty()) {
            val model = response[0]
            checkerId = model.userid
            binding.lblGMName.setText(model.name)
            binding.imgGMNext.visibility = if (response.size > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces the whole list and redraws it. A null response throws at the non-null assertion.
     */
    override fun getScheduleByUserSelfSuccess(response: MutableList<ScheduleTimeBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the server's message and closes the screen.
     */
    override fun saveScheduleByUserSelfSuccess(response: String?) {
        toastShow(response!!)
        finish()
    }

    /**
     * Holds the shift types offered in the bottom sheet. Sheet entry n (for n > 0) maps to index
     * n-1 here, because entry 0 is the rest option.
     */
    private val scheduleTimeList = arrayListOf<ScheduleTimeBean>()
    override fun getWorkTimeListSuccess(response: MutableList<ScheduleTimeBean>?) {
        scheduleTimeList.clear()
        scheduleTimeList.addAll(response!!)
    }

    /**
     * Does nothing when editing is off. The request is sent only through the positive button.
     */
    fun submitDialog() {
        if (!canEdit) { return }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交排班数据吗？\n提交后，需要主管审批才能生效！")
            .onPositive { _: MaterialDialog, _: DialogAction ->
                submit()
            }
            .negativeText("取消")
            .positiveText("确定")
            .show()
    }

    /**
     * Builds the payload from changed days only. Each changed day is stamped with the current
     * user's id and an unChecked value of 1. If no day changed, a toast replaces the request.
     */
    private fun submit() {
        val params = ScheduleUserSelfMainVM()
        params.token = TokenUtils.getToken()
        params.year = "$year"
        params.month = "$month"
        params.checkerId = checkerId
        params.scheduleSub = arrayListOf<ScheduleUserSelfVM>()
        val scheduleSub = params.scheduleSub!!
        dataArray.forEach {
            if (it.isChange) {
                val scheduleSubVM = ScheduleUserSelfVM()
                // Requires MTHomeApplication.user to be set; otherwise the assertion throws.
                scheduleSubVM.userId = MTHomeApplication.user!!.userid
                scheduleSubVM.timeId = it.id
                scheduleSubVM.theDay = it.dayTime
                scheduleSubVM.unChecked = 1
                scheduleSub.add(scheduleSubVM)
            }
        }
        if (scheduleSub.isNotEmpty()) {
            mPresenter!!.saveScheduleByUserSelf(params)
        } else {
            toastShow("没有班次有调整")
        }
    }

    /**
     * Sheet index 0 clears the day to a rest day. Any other index n copies scheduleTimeList[n-1];
     * for example, tapping the third entry (index 2) applies the second shift type.
     */
    private fun itemClick(position: Int) {
        if (!canEdit) { return }
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择班次")
            .setOnSheetItemClickListener { dialog, itemView, position2, tag ->
                dialog.dismiss()
                if (position2 == 0) {
                    dataArray[position].clearBean()
                }
                else {
                    val model = scheduleTimeList[position2-1]
                    dataArray[position].copyFrom(model)
                }
                adapter.notifyDataSetChanged()
            }
        // The order of addItem calls defines the index mapping used in the click listener above.
        builder.addItem("今日休息，不打卡")
        scheduleTimeList.forEach { builder.addItem(it.scheduleTimeString) }
        builder.build().show()
    }
}
