/*
 * Lets a user build a self-service schedule request from a list of selectable dates, a shift and
 * an approving manager, then submits it through the presenter. initView wires the toolbar, the
 * list, the bottom sheets and two DatePickers, then asks the presenter for the manager list. The
 * presenter callbacks fill managerList, show the shift choices, and close the screen once the
 * request is submitted. dataArray backs the adapter; both date-expansion methods append only days
 * not already present, then refresh the whole list. Submitting requires a manager, a shift and at
 * least one date, and only entries with sel set are sent.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ScheduleTimeUserAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleUserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleUserContract
import com.drarenex.mt_home.mvp.model.ScheduleModelVM
import com.drarenex.mt_home.mvp.model.ScheduleSubBean
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleTimeForSel
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.ScheduleUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ScheduleUserActivity : BaseMVPActivity<IScheduleUserContract.View, ScheduleUserPresenter>(),
    IScheduleUserContract.View {

    private lateinit var binding: ActivityScheduleUserBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: ScheduleTimeUserAdapter

    /**
     * List handed to the adapter at construction; itemClick and both show methods mutate it and
     * then call notifyDataSetChanged so the RecyclerView reflects the change.
     */
    private var dataArray = ArrayList<ScheduleTimeForSel>()
    /**
     * Empty means no approving manager is known yet; submitDialog refuses to continue while it
     * stays empty.
     */
    private var checkerId = ""
    /**
     * Empty until a shift is picked from the sheet built in getWorkTimeListSuccess; submitDialog
     * checks it.
     */
    private var timeId = ""

    private var managerList = ArrayList<UserBean>()
    /**
     * Tells the shared pickerDate listener whether the picked day goes to btnBegin (true) or
     * btnEnd (false); each button sets it just before showing the picker.
     */
    private var showForBegin = false

    override fun getViewBinding(): ViewBinding = ActivityScheduleUserBinding.inflate(layoutInflater)

    override fun createPresenter() = ScheduleUserPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityScheduleUserBinding
        // Binds the stateful list layout from the same root, so recyclerView is looked up inside
        // this activity's own view tree.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar//configure toolbar
            .setTitle("自助排班")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        adapter = ScheduleTimeUserAdapter(this, dataArray).apply {
            setOnAdapterListener(object : ScheduleTimeUserAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }

            })
        }
        includeBinding.recyclerView.apply {//config recyclerView
            layoutManager = LinearLayoutManager(this@ScheduleUserActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@ScheduleUserActivity))
            adapter = this@ScheduleUserActivity.adapter
        }
        binding.btnAdd.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择类别")
                .setOnSheetItemClickListener { dialog, _, position, _ ->
                    dialog.dismiss()
                    // Position 0 is the first item added below ("选择月份") and opens the month
                    // picker; any other position reveals the begin/end range panel.
                    if (position == 0) {
                        picker.setTitle("请选择月份")
                        picker.show()
                    } else {
                        binding.layoutBack.visibility = View.VISIBLE
                    }
                }
            builder.addItem("选择月份")
            builder.addItem("选择日期段")
            builder.build().show()
        }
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
            // A tag of "0" is treated as not yet picked; the pickerDate listener sets the tag to
            // "1" once a day is chosen.
            if (binding.btnBegin.tag.toString() == "0") {
                toastShow("请选择开始日期")
            } else if (binding.btnEnd.tag.toString() == "0") {
                toastShow("请选择结束日期")
            } else if (DateTimeUtil.dateDiff(
                    "day",
                    DateTimeUtil.getDate("${binding.btnEnd.text} 00:00:01"),
                    DateTimeUtil.getDate("${binding.btnBegin.text} 00:00:01")
                ) > 0
            ) {
                // Reached when dateDiff of end against begin is positive, which this message
                // treats as the start day falling after the end day.
                toastShow("开始日期不能大于结束日期")
            } else {
                // Only the first range or month chosen sets the label; later picks still add days
                // to the list but leave the label, and so the submitted title, unchanged.
                if (binding.lblDate.text == "排班时间：")
                    binding.lblDate.text = "排班时间：${binding.btnBegin.text} - ${binding.btnEnd.text}"
                // Appends every day of the inclusive range; days already listed keep their current
                // selection.
                showDateTimeListByBeginEnd(binding.btnBegin.text.toString(), binding.btnEnd.text.toString())
                binding.layoutBack.visibility = View.GONE
            }
        }
        //选择时间控件
        picker = DatePicker(this)
        picker.wheelLayout.run {
            setDateMode(DateMode.YEAR_MONTH)
            setDateLabel("年", "月", "")
            // The range runs from January 1 of last year to December 31 of next year, with today
            // preselected; in year Y that is Y-1-01-01 to (Y+1)-12-31.
            setRange(
                DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
                DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
                DateEntity.today()
            )
        }
        picker.setOnDatePickedListener { year, month, _ ->
            if (binding.lblDate.text == "排班时间：")
                binding.lblDate.text = "排班时间：${year}年${month}月"
            showDateTimeListByMonth(year, month)
        }
        //日期选择控件
        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.run {
            setDateMode(DateMode.YEAR_MONTH_DAY)
            setDateLabel("年", "月", "日")
            setRange(
                DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
                DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
                DateEntity.today()
            )
        }
        pickerDate.setOnDatePickedListener { year, month, day ->
            if (showForBegin) {
                // The button text is later re-parsed by appending " 00:00:01", so it must stay in
                // the form DateTimeUtil.format produces here.
                binding.btnBegin.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
                binding.btnBegin.tag = "1"
            } else {
                binding.btnEnd.text = DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
                binding.btnEnd.tag = "1"
            }
        }
        binding.layoutTime.setOnClickListener {//选择排班时间
            val map = mapOf(
                "token" to TokenUtils.getToken()
            )
            // The reply arrives in getWorkTimeListSuccess, which shows the shift sheet.
            mPresenter!!.getWorkTimeList(map)
        }
        //排班主管
        binding.layoutGM.setOnClickListener {
            // With a single manager there is nothing to change, because getScheduleGMInfoSuccess
            // has already selected the first entry.
            if (managerList.isNotEmpty()
                && managerList.size != 1
            ) {//多于一个时才允许修改
                val builder = BottomSheet.BottomListSheetBuilder(this)
                builder.setTitle("选择审批主管")
                    .setOnSheetItemClickListener { dialog, _, position, _ ->
                        dialog.dismiss()
                        // Sheet positions match managerList order because items are added by
                        // iterating that list.
                        managerList[position].run {
                            checkerId = userid
                            binding.lblGMName.text = name
                        }
                    }
                for (i in managerList) {
                    builder.addItem(i.name)
                }
                builder.build().show()
            }

        }
        //获取属于当前排班人的排班主管list
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        // The reply lands in getScheduleGMInfoSuccess, which defaults the checker to the first
        // manager returned.
        mPresenter!!.getScheduleGMInfo(map)
    }

    override fun getScheduleGMInfoSuccess(response: List<UserBean>?) {
        managerList.clear()
        managerList.addAll(response!!)
        // An empty reply leaves checkerId empty, so a later submit shows the prompt to contact
        // personnel.
        if (response.isNotEmpty()) {
            val currentUser = response[0]
            checkerId = currentUser.userid
            binding.lblGMName.text = currentUser.name
            // The arrow appears only when layoutGM will actually open a choice, which happens only
            // with more than one manager.
            binding.imgGMNext.isVisible = response.size > 1
        }
    }

    override fun getWorkTimeListSuccess(response: List<ScheduleTimeBean>?) {
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择班次")
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                // Positions follow the order of response because the items are added by iterating
                // it below.
                timeId = response?.get(position)?.id.toString()
                binding.lblTime.text = response?.get(position)?.scheduleTimeString
            }
        for (i in response!!) {
            builder.addItem(i.scheduleTimeString)
        }
        builder.build().show()
    }

    override fun submitScheduleSuccess(response: String?) {
        toastShow(response!!)
        // RESULT_OK lets the calling screen know a request was submitted.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // The checks run in this order: manager, then shift, then dates; only the first failing
        // one is reported.
        if (checkerId.isEmpty()) {
            toastShow("系统后台还未设置你的部门主管，请联系人事科")
        } else if (timeId.isEmpty()) {
            toastShow("请选择班次")
        } else if (dataArray.isEmpty()) {
            toastShow("请选择时间")
        } else {
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交排班申请吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ -> submit() }
                .show()
        }
    }

    private fun submit() {
        val vm = ScheduleModelVM().apply {
            token = TokenUtils.getToken()
            timeId = this@ScheduleUserActivity.timeId
            checkerId = this@ScheduleUserActivity.checkerId
            // Strips the label prefix, so a label set from year Y and month M becomes "Y年M月".
            title = binding.lblDate.text.toString().replace("排班时间：", "")
            for (i in dataArray) {
                if (i.sel)
                    // Entries toggled off are skipped; only the day text is sent, with both
                    // numeric fields set to 0.
                    scheduleSub.add(ScheduleSubBean(0, 0, i.title))
            }
        }
        mPresenter!!.submitSchedule(vm)
    }

    private fun itemClick(position: Int) {
        // Flips the selection and redraws the whole list rather than a single row.
        dataArray[position].sel = !dataArray[position].sel
        adapter.notifyDataSetChanged()
    }


    private lateinit var picker: DatePicker
    private lateinit var pickerDate: DatePicker
    private fun showDateTimeListByMonth(year: Int, month: Int) {
        // Loops over every day of the month; for a 30-day month that is 30 passes, each scanning
        // the whole of dataArray.
        val maxDay = DateTimeUtil.getMonthDays(year, month)
        for (i in 1..maxDay) {
            val date = DateTimeUtil.getDate("$year-$month-$i 00:00:01")
            //日期不存在则添加
            var isInt = false
            dataArray.forEach {
                // A day difference of 0 marks the day as already listed, so choosing the same
                // month twice adds nothing.
                if (DateTimeUtil.dateDiff("day", DateTimeUtil.getDate("${it.title} 00:00:01"), date) == 0L) {
                    isInt = true
                }
            }
            if (!isInt)
                // New days start selected except those whose getWeek value is "日".
                dataArray.add(
                    ScheduleTimeForSel(
                        0,
                        DateTimeUtil.format(date),
                        DateTimeUtil.getWeek(date) != "日",//周日不被选中
                    )
                )
        }
        adapter.notifyDataSetChanged()
    }

    private fun showDateTimeListByBeginEnd(beginTime: String, endTime: String) {
        var beginDate = DateTimeUtil.getDate("$beginTime 00:00:01")
        val endDate = DateTimeUtil.getDate("$endTime 00:00:01")
        // Runs while begin is not after end, using the same sign as the check in btnOk, so the end
        // day is included; begin on day 1 and end on day 3 gives three passes.
        while (DateTimeUtil.dateDiff("day", endDate, beginDate) <= 0) {
            //日期不存在则添加,默认全状态选中
            var isInt = false
            dataArray.forEach {
                if (DateTimeUtil.dateDiff("day", DateTimeUtil.getDate("${it.title} 00:00:01"), beginDate) == 0L) {
                    isInt = true
                }
            }
            // New range days start selected, Sundays included, unlike the month path.
            if (!isInt)
                dataArray.add(
                    ScheduleTimeForSel(
                        0,
                        DateTimeUtil.format(beginDate),
                        true
                    )
                )
            // Steps one day forward; without this the loop would never reach the end day.
            beginDate = DateTimeUtil.addDate("day", beginDate, 1)
        }
        adapter.notifyDataSetChanged()
    }
}
