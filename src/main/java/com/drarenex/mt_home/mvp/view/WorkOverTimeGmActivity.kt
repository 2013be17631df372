/*
 * Builds and submits one overtime arrangement covering several staff. initView wires the sheets
 * for type, sub-type, workshop and approver, plus the date and time pickers, and loads the GM
 * list. The picked values are held in labels and fields (type, workshopId, workshopManagerId,
 * managerId, userList). submitDialog validates them in a fixed order, then submit packs them into
 * a WorkOverTimeVM with one WorkOverTimeUserVM per listed user. Staff arrive through the
 * selectUsers launcher and leave through the adapter's delete callback, and a successful submit
 * returns RESULT_OK and closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.WorkOverTimeGmAdapter
import com.drarenex.mt_home.databinding.ActivityWorkovertimeGmBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeGmContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeUserVM
import com.drarenex.mt_home.mvp.model.WorkOverTimeVM
import com.drarenex.mt_home.mvp.model.WorkShopDTO
import com.drarenex.mt_home.mvp.presenter.WorkOverTimeGmPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 特殊出勤安排: a manager files one overtime arrangement for several staff (added by department
 * with SelectUserByDeptActivity, removed by swiping). Same form as WorkOverTimeUserActivity, but
 * the approver picked here is the manager (分管领导) and the body is a WorkOverTimeVM.
 */
class WorkOverTimeGmActivity : BaseMVPActivity<IWorkOverTimeGmContract.View, WorkOverTimeGmPresenter>(),
    IWorkOverTimeGmContract.View {
    private lateinit var binding: ActivityWorkovertimeGmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: WorkOverTimeGmAdapter
    private lateinit var pickerDate: DatePicker
    private lateinit var pickerTime: TimePicker
    /**
     * The backing list shared with WorkOverTimeGmAdapter. Each userid appears at most once,
     * because selectUsers skips ids already present.
     */
    private val userList = ArrayList<UserBean>()
    private var gmList: List<UserBean> = ArrayList()
    /**
     * Tells the shared date picker's callback whether to fill the begin or the end label. It is
     * set just before each show.
     */
    private var showDateForBegin = false
    /**
     * Does the same job for the shared time picker: it selects the begin or end time label.
     */
    private var showTimeForBegin = false
    /**
     * 0 means no complete type has been chosen yet. The sub-type sheet sets 1 or 2, and the
     * support choice sets 3.
     */
    private var type = 0
    /**
     * 0 means no workshop is chosen; a workshop is required only when type is 3.
     */
    private var workshopId = 0
    private var workshopManagerId = 0
    /**
     * Stays empty when no GM is returned, and submitDialog then blocks submission.
     */
    private var managerId = ""

    override fun createPresenter() = WorkOverTimeGmPresenter(this)

    override fun getViewBinding(): ViewBinding = ActivityWorkovertimeGmBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityWorkovertimeGmBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("特殊出勤安排").setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        adapter = WorkOverTimeGmAdapter(this, userList)
        adapter.setOnAdapterListener(object : WorkOverTimeGmAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                // The position comes from the adapter, which shares userList, so the whole list is
                // refreshed after the removal.
                userList.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        binding.btnAdd.setOnClickListener { selectUsers.launch(Intent(this, SelectUserByDeptActivity::class.java)) }

        binding.layoutType.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择加班类型")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    // As on the user screen: type 0 waits for the sub-type (1 or 2), type 3 needs a workshop.
                    workshopId = 0
                    workshopManagerId = 0
                    // The labels are cleared together with the ids, so a change of type never
                    // keeps a stale workshop or sub-type on screen.
                    binding.lblWorkshop.text = ""
                    binding.lblType2.text = ""
                    type = if (index == 0) 0 else 3
                    binding.lblType.text = if (index == 0) "科员加班" else "跨科室、车间支援出勤"
                    // The workshop row is shown only for the support type, and the sub-type row
                    // only for staff overtime.
                    val ws = if (index == 0) View.GONE else View.VISIBLE
                    val t2 = if (index == 0) View.VISIBLE else View.GONE
                    binding.layoutWorkshop.visibility = ws
                    binding.viewLineWorkShop.visibility = ws
                    binding.layoutType2.visibility = t2
                    binding.viewLineType2.visibility = t2
                }
                .addItem("科员加班")
                .addItem("跨科室、车间支援出勤")
                .build().show()
        }
        binding.layoutType2.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择加班时间类型")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    // Overwrites type with 1 or 2, which completes a staff overtime choice.
                    type = if (index == 0) 1 else 2
                    binding.lblType2.text = if (index == 0) "日常加班" else "法定假日加班"
                }
                .addItem("日常加班")
                .addItem("法定假日加班")
                .build().show()
        }
        // The workshop list is fetched on every tap, and getWorkShopListSuccess then shows the
        // sheet.
        binding.layoutWorkshop.setOnClickListener { mPresenter!!.getWorkShopList(mapOf("token" to TokenUtils.getToken())) }
        binding.layoutManager.setOnClickListener {
            // With fewer than two GMs there is nothing to choose, since the only one, if any, is
            // already preselected.
            if (gmList.size < 2) return@setOnClickListener
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择审批领导")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    managerId = gmList[index].userid
                    binding.lblManager.text = gmList[index].name
                }
                .apply { gmList.forEach { addItem(it.name) } }
                .build().show()
        }
        binding.layoutBeginDate.setOnClickListener { showDateForBegin = true; pickerDate.setTitle("请选择开始日期"); pickerDate.show() }
        binding.layoutEndDate.setOnClickListener { showDateForBegin = false; pickerDate.setTitle("请选择结束日期"); pickerDate.show() }
        binding.layoutBeginTime.setOnClickListener { showTimeForBegin = true; pickerTime.setTitle("请选择开始时间"); pickerTime.show() }
        binding.layoutEndTime.setOnClickListener { showTimeForBegin = false; pickerTime.setTitle("请选择结束时间"); pickerTime.show() }

        // The click listeners above read pickerDate and pickerTime only when tapped, and both are
        // assigned here before initView returns.
        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.setDateMode(0)
        pickerDate.wheelLayout.setDateLabel("年", "月", "日")
        // Selectable dates run from January 1 of last year to December 31 of next year, opening on
        // today.
        pickerDate.wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        pickerDate.setOnDatePickedListener { year, month, day ->
            val picked = DateTimeUtil.format("$year-$month-$day 00:00:01")
            // The other end is read from its label, so the new pick is validated against the value
            // already set.
            val begin = if (showDateForBegin) picked else binding.lblBeginDate.text.toString()
            val end = if (showDateForBegin) binding.lblEndDate.text.toString() else picked
            if (begin.isNotEmpty() && end.isNotEmpty()) {
                // The span is inclusive: two picks two days apart give diff 2 and show "3天".
                val diff = DateTimeUtil.dateDiff("day", DateTimeUtil.getDate("$begin 00:00:01"), DateTimeUtil.getDate("$end 00:00:01"))
                if (diff < 0) {
                    toastShow("开始日期不能大于结束日期")
                    // A rejected pick returns before the label write, so the previous value stays.
                    return@setOnDatePickedListener
                }
                binding.lblSumDay.text = "${diff + 1}天"
            }
            // The label is written only after validation passes. While the other end is still
            // empty, no total is computed.
            if (showDateForBegin) binding.lblBeginDate.text = picked else binding.lblEndDate.text = picked
        }

        pickerTime = TimePicker(this)
        pickerTime.wheelLayout.setTimeMode(1)
        pickerTime.wheelLayout.setTimeFormatter(UnitTimeFormatter())
        pickerTime.wheelLayout.setDefaultValue(TimeEntity.now())
        pickerTime.wheelLayout.setResetWhenLinkage(false)
        pickerTime.setOnTimePickedListener { hour, minute, _ ->
            val picked = "$hour:$minute"
            val begin = if (showTimeForBegin) picked else binding.lblBeginTime.text.toString()
            val end = if (showTimeForBegin) binding.lblEndTime.text.toString() else picked
            if (begin.isNotEmpty() && end.isNotEmpty()) {
                // Both times are placed on today's date, so only the time of day is compared and
                // an end earlier than the begin is rejected.
                val today = DateTimeUtil.format(DateTimeUtil.getNowDateTime())
                val startDate = DateTimeUtil.getDate("$today $begin:01")
                val endDate = DateTimeUtil.getDate("$today $end:01")
                if (DateTimeUtil.dateDiff("m", startDate, endDate) < 0) {
                    toastShow("开始时间不能大于结束时间")
                    return@setOnTimePickedListener
                }
                binding.lblSumTime.text = DateTimeUtil.getCountdown2(startDate, endDate)
            }
            // As with dates, the label is updated only when the pair is valid or one side is still
            // empty.
            if (showTimeForBegin) binding.lblBeginTime.text = picked else binding.lblEndTime.text = picked
        }

        // The GM list is loaded once on open, and its callback preselects the first entry as the
        // approver.
        mPresenter!!.getGMUserInfo(mapOf("token" to TokenUtils.getToken()))
    }

    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        gmList = response ?: ArrayList()
        // An empty list leaves managerId empty, and submitDialog then reports that no approver is
        // configured.
        if (gmList.isEmpty()) return
        managerId = gmList[0].userid
        binding.lblManager.text = gmList[0].name
    }

    override fun getWorkShopListSuccess(response: List<WorkShopDTO>?) {
        // A null response shows no sheet.
        val list = response ?: return
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择支援车间")
            .setOnSheetItemClickListener { dialog, _, index, _ ->
                dialog.dismiss()
                // Sheet indexes match list order because the items are added from the list in
                // sequence.
                workshopId = list[index].id
                workshopManagerId = list[index].managerId
                binding.lblWorkshop.text = list[index].workshop
            }
            .apply { list.forEach { addItem(it.workshop) } }
            .build().show()
    }

    /**
     * Called after the arrangement is accepted; it reports RESULT_OK to the caller and closes the
     * screen.
     */
    override fun submitVacationSuccess(response: String?) {
        toastShow("提交成功")
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // The first failing rule wins. For example, with type 0 the user is told to pick a type
        // even if the dates are empty, and a remark is required for every type except 3.
        val msg = when {
            type == 0 -> "请选择加班类型"
            binding.lblBeginDate.text.isEmpty() -> "请选择开始日期"
            binding.lblEndDate.text.isEmpty() -> "请选择结束日期"
            binding.lblBeginTime.text.isEmpty() -> "请选择开始时间"
            binding.lblEndTime.text.isEmpty() -> "请选择结束时间"
            type == 3 && workshopId == 0 -> "请选择支援车间"
            userList.isEmpty() -> "请添加加班人员"
            managerId.isEmpty() -> "系统后台还未设置审批领导，请联系人事科"
            type != 3 && binding.txtRemark.text.isEmpty() -> "请输入加班事项"
            else -> ""
        }
        if (msg.isNotEmpty()) {
            toastShow(msg)
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交特殊出勤安排吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> submit() }
            .show()
    }

    private fun submit() {
        val vm = WorkOverTimeVM(
            token = TokenUtils.getToken(),
            type = type,
            remark = binding.txtRemark.text.toString(),
            beginDate = binding.lblBeginDate.text.toString(),
            endDate = binding.lblEndDate.text.toString(),
            beginTime = binding.lblBeginTime.text.toString(),
            endTime = binding.lblEndTime.text.toString(),
            workShopId = workshopId.toString(),
            workShopManagerId = workshopManagerId.toString(),
            managerId = managerId
        )
        // userIds is filled after construction, one entry per listed user in list order.
        userList.forEach { vm.userIds.add(WorkOverTimeUserVM(it.userid)) }
        mPresenter!!.submitVacation(vm)
    }

    /** SelectUserByDeptActivity returns index-aligned "userIds", "userNames" and "depts"; users already listed are skipped. */
    private val selectUsers = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancel, or a result without data, leaves the list unchanged.
        if (result.resultCode != RESULT_OK || data == null) return@registerForActivityResult
        val ids = data.getStringArrayListExtra("userIds") ?: return@registerForActivityResult
        // Missing names or depts fall back to empty strings per index through getOrElse, so
        // shorter arrays never break the loop.
        val names = data.getStringArrayListExtra("userNames") ?: arrayListOf()
        val depts = data.getStringArrayListExtra("depts") ?: arrayListOf()
        // Duplicates are matched by userid against the growing list, so a repeated id within one
        // result is also skipped.
        ids.forEachIndexed { i, id ->
            if (userList.none { it.userid == id })
                userList.add(UserBean(userid = id, name = names.getOrElse(i) { "" }, deptname = depts.getOrElse(i) { "" }))
        }
        adapter.notifyDataSetChanged()
    }
}
