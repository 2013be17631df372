/*
 * Walks the leave-request, leave-approval and leave-arrangement screens as the admin or as a
 * worker, from the home grid. The resignation screens are built directly after logging in. Each
 * test fills a form through dialogs, time wheels and pickers, confirms it, and hands the finished
 * child's result back to its list with back. It then checks the list row, the detail screen and
 * the backend's stored JSON read over HTTP. Approval tests reopen a decided record to show that
 * the stage is closed for the same checker.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.view.View
import backend.BackendServer
import com.drarenex.mt_home.databinding.ActivityResignationApplyBinding
import com.drarenex.mt_home.databinding.ActivityVacationCheckBinding
import com.drarenex.mt_home.databinding.ActivityVacationInfoBinding
import com.drarenex.mt_home.databinding.ActivityVacationUserBinding
import com.drarenex.mt_home.databinding.ActivityVacationarrangeUserBinding
import com.drarenex.mt_home.databinding.CommandActivityCheckNextgmBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.view.ResignationApplyListActivity
import com.drarenex.mt_home.mvp.view.ResignationCheckListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** 休假申请, 休假审批, 休假安排 from the home grid; 离职申请 / 离职审批 (nothing starts them) opened directly. */
@RunWith(RobolectricTestRunner::class)
class LeaveJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /** What the stand-in now holds for a read path (token-admin). */
    private fun read(path: String) = URL("http://127.0.0.1:${server.port()}$path&token=token-admin").readText()

    /** Waits for the latest dialog (sheet, picker, confirm) to show text, then clicks it. */
    private fun pick(text: String) {
        // Waits on the latest dialog only, and only then hands off to clickDialog, so an older
        // dialog that also shows text is not clicked while a new one is still opening.
        Backend.waitUntil {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && Jobs.find(it.window!!.decorView, text) != null } == true
        }
        clickDialog(text)
    }

    private fun toast(text: String) = Backend.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * A failed wait is rethrown as an assertion listing what the screen does show and the last
     * toast.
     */
    private fun shows(activity: Activity, vararg texts: String) = try {
        Backend.waitUntil { Screens.texts(activity).containsAll(texts.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not in ${Screens.texts(activity)}; toast ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Hands the finished child's result to the screen that started it. */
    private fun back(parent: Activity, child: Activity) {
        // The child must already be finishing; its result is delivered with its own intent as the
        // request, and settle lets the parent reload.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Jobs.settle()
    }

    private fun <T> binding(a: Activity) = (a as BaseActivity).mBinding as T

    /** Picks hour:minute (minute index: 0 = 00, 1 = 30) in the time wheel that tapping the drawn time label opens. */
    private fun wheel(label: View, hour: Int, half: Int) {
        assertTrue(label.isShown && label.width > 0)
        label.performClick()
        val w = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        w.contentView.findViewById<android.widget.NumberPicker>(R.id.wheel_view_left).value = hour
        w.contentView.findViewById<android.widget.NumberPicker>(R.id.wheel_view_right).value = half
        w.contentView.findViewById<View>(R.id.btnOK).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun leaveByTheHourIsSubmittedAndItsRowAndDetailShowWhatFollows() {
        val list = Jobs.tile(Jobs.home(), "休假申请")
        shows(list, "陪家人体检", "孩子家长会") // the admin's own
        assertFalse(Screens.texts(list).any { it == "回老家探亲" || it == "感冒发烧就医" }) // 李员工's, 陈师傅's
        Jobs.click(list, "请假")
        val form = Jobs.next(list)
        shows(form, "张管理")
        // Both totals start at zero days for the admin.
        Backend.waitUntil { totals(form) == listOf("0.0天", "0.0天") } // none of his leaves begins this year
        Jobs.click(form, "休假类型")
        pick("事假(小时)(按小时计)")
        Jobs.click(form, "开始时间")
        pick("确定")
        wheel(binding<ActivityVacationUserBinding>(form).layoutBeginAp, 9, 0)
        Jobs.click(form, "结束时间")
        pick("确定")
        wheel(binding<ActivityVacationUserBinding>(form).layoutEndAp, 11, 1)
        Jobs.type(form, "0", "2.5") // the hours field, which the times set to 0
        // The approver row has no text to find, so it is tapped through the binding after checking
        // that it is drawn.
        binding<ActivityVacationUserBinding>(form).layoutGM.let { assertTrue(it.isShown && it.width > 0); it.performClick() } // the 审批主管 row
        pick("王经理")
        Jobs.type(form, "休假原因", "去银行办理房贷手续")
        Jobs.click(form, "提交")
        pick("确定")
        toast("提交成功")
        back(list, form)
        val today = Jobs.today()
        shows(list, "去银行办理房贷手续", "$today 09:00 至 $today 11:30", "2.5小时", "事假(小时)")
        Jobs.click(list, "去银行办理房贷手续")
        val info = Jobs.next(list)
        shows(info, "申请人", "张管理", "申请部门", "总经办", "事假(小时)", "$today 09:00 至 $today 11:30", "请假小时数", "合计时间", "2.5小时")
        assertEquals(2, Screens.texts(info).count { it == "0.3125天" }) // 当月 / 本年度: 2.5 hours = 0.3125 days
        assertTrue(Screens.texts(info).any { Regex("$today \\d\\d:\\d\\d").matches(it) }) // 申请日期: now
        val recs = read("/home/vacation/getVacationListByUserId?x=")
        assertTrue(recs, recs.contains("\"managerId\":\"1002\"") && recs.contains("\"managerName\":\"王经理\"") && recs.contains("\"type\":\"5\""))
    }

    @Test
    fun leaveDetailShowsTheRecordAndDeleteRemovesOne() {
        val list = Jobs.tile(Jobs.home(), "休假申请")
        shows(list, "孩子家长会")
        Jobs.click(list, "孩子家长会")
        val info = Jobs.next(list)
        shows(info, "事假", "王经理", "1张附件", "补充附件")
        // The list screen still holds its views while the detail screen is open, so its 删除 can be
        // tapped directly.
        Jobs.click(list, "删除") // 陪家人体检: no result yet
        pick("确定")
        toast("删除成功")
        assertFalse(Screens.texts(list).contains("陪家人体检"))
        assertFalse(read("/home/vacation/getVacationListByUserId?x=").contains("陪家人体检"))
    }

    @Test
    fun leaveFormPromptsForWhatIsMissing() {
        val list = Jobs.tile(Jobs.home(), "休假申请")
        Jobs.click(list, "请假")
        val form = Jobs.next(list)
        Jobs.click(form, "提交")
        toast("请选择休假类型")
        Jobs.click(form, "休假类型")
        pick("年假(需提前3天申请)")
        Jobs.click(form, "提交")
        toast("请选择开始时间")
        Jobs.click(form, "开始时间")
        pick("确定")
        Jobs.click(form, "提交")
        toast("请输入休假原因")
        Jobs.click(form, "年假")
        pick("事假(小时)(按小时计)")
        Jobs.click(form, "开始时间")
        pick("确定")
        Jobs.click(form, "00:00") // the start's time; by the hour: the two-wheel ViewPopWheelDouble gives the start time
        val wheel = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(wheel.isShowing && Screens.texts(wheel.contentView).contains("选择请假开始时间"))
        wheel.contentView.findViewById<android.widget.NumberPicker>(R.id.wheel_view_left).value = 8
        wheel.contentView.findViewById<android.widget.NumberPicker>(R.id.wheel_view_right).value = 1
        wheel.contentView.findViewById<View>(R.id.btnOK).performClick()
        ShadowLooper.idleMainLooper()
        // OK closes the popup and writes the picked time to the start label.
        assertFalse(wheel.isShowing)
        assertEquals("08:30", binding<ActivityVacationUserBinding>(form).lblBeginAP.text.toString())
        Jobs.click(form, "提交")
        toast("请输入请假小时数")
    }

    /** The 当月 / 本年度 totals that the 请假 form shows. */
    private fun totals(form: Activity) = binding<ActivityVacationUserBinding>(form).let { listOf(it.lblMonthUsedDays.text.toString(), it.lblYearUsedDays.text.toString()) }

    @Test
    fun workerFilesAWholeDayLeaveAndSeesHisCheckersDecision() {
        // list is reassigned later, when the worker's list is opened again.
        var list = Jobs.tile(Jobs.home("token-worker"), "休假申请")
        shows(list, "办理户口迁移", "去医院复查") // his own leaves this month: 1.0天 and 4.0小时
        Jobs.click(list, "请假")
        val form = Jobs.next(list)
        shows(form, "李员工", "张管理") // 张管理: the first 审批主管 offered
        // 1.5 days agrees with the worker's two leaves this month: 1.0 day plus 4 hours, counted
        // as 0.5.
        Backend.waitUntil { totals(form) == listOf("1.5天", "1.5天") }
        Jobs.click(form, "休假类型")
        pick("事假")
        Jobs.click(form, "开始时间")
        pick("确定") // today, also the end
        binding<ActivityVacationUserBinding>(form).layoutEndAp.let { assertTrue(it.isShown && it.width > 0); it.performClick() }
        pick("下午")
        shows(form, "1.0天")
        Jobs.type(form, "休假原因", "新房交房验收")
        Jobs.click(form, "提交")
        pick("确定")
        toast("提交成功")
        back(list, form)
        shows(list, "新房交房验收", "1.0天")
        Jobs.click(list, "请假")
        val again = Jobs.next(list)
        // Adding the new 1.0-day leave brings both totals from 1.5 to 2.5.
        Backend.waitUntil { totals(again) == listOf("2.5天", "2.5天") } // 1.0天 more, this month and this year

        // Jobs.home logs the admin back in before the approval grid opens.
        val gm = Jobs.tile(Jobs.home(), "休假审批")
        shows(gm, "新房交房验收", "回老家探亲", "感冒发烧就医") // the leaves that name 张管理 as a checker
        assertFalse(Screens.texts(gm).any { it in listOf("陪家人体检", "孩子家长会", "去医院复查") }) // their checker: 王经理
        Jobs.click(gm, "新房交房验收")
        val check = Jobs.next(gm)
        shows(check, "李员工", "事假", "1.0天")
        Jobs.click(check, "审批意见")
        pick("同意")
        val b = binding<ActivityVacationCheckBinding>(check)
        // The next checker is filled in only after 同意 is picked and its list has loaded.
        Backend.waitUntil { b.lblManager.text.toString() == "张管理" } // the next checker, first of the list
        Jobs.click(check, "张管理")
        pick("王经理")
        b.txtOpinion.setText("同意，注意安全")
        Jobs.click(check, "提交")
        pick("确定")
        toast("操作成功")
        back(gm, check)
        Jobs.click(gm, "新房交房验收")
        val reopened = Jobs.next(gm)
        shows(reopened, "科长审批", "审批人", "张管理", "审批意见", "同意", "同意，注意安全")
        Jobs.click(reopened, "提交")
        toast("当前无需你审批") // his stage is decided; 王经理's comes next

        // Logging the worker in again shows the decision from his side.
        list = Jobs.tile(Jobs.home("token-worker"), "休假申请")
        shows(list, "新房交房验收")
        assertTrue(Jobs.row(list, "新房交房验收").contains("同意"))
        Jobs.click(list, "新房交房验收")
        val info = Jobs.next(list)
        shows(info, "科长审批", "张管理", "同意", "同意，注意安全", "当月累计请假天数", "本年度累计请假天数")
        assertEquals(2, Screens.texts(info).count { it == "2.5天" }) // the totals the new leave carries, itself included
        assertTrue(Screens.texts(info).any { Regex("${Jobs.today()} \\d\\d:\\d\\d:\\d\\d").matches(it) }) // 审批时间: now
        assertEquals("(待审批)", binding<ActivityVacationInfoBinding>(info).lblManagerResult.text.toString()) // 王经理's stage
    }

    @Test
    fun leaveCheckListQueriesByMonthAndByType() {
        val list = Jobs.tile(Jobs.home(), "休假审批")
        shows(list, "回老家探亲")
        Jobs.click(list, "筛选条件")
        pick("这个月")
        // The chosen filter replaces the filter label, which is why 这个月 is then tapped to reopen
        // it.
        shows(list, "这个月", "回老家探亲")
        Jobs.click(list, "这个月")
        pick("更多")
        val cond = Jobs.next(list)
        Jobs.click(cond, "休假类型")
        pick("病假")
        Jobs.click(cond, "提交")
        back(list, cond)
        // The condition label starts with a space, and the exact match needs it.
        shows(list, " 休假类型：病假", "感冒发烧就医")
        assertFalse(Screens.texts(list).contains("回老家探亲"))
    }

    @Test
    fun leaveCheckPromptsWhenNothingToCheckOrNoResultAndStoresEachStagesDecision() {
        val list = Jobs.tile(Jobs.home(), "休假审批")
        shows(list, "感冒发烧就医")
        Jobs.click(list, "感冒发烧就医") // 陈师傅's: agreed by 张管理 at his stage, now 王经理's turn
        val decided = Jobs.next(list)
        shows(decided, "科长审批", "张管理", "同意", "注意休息")
        Jobs.click(decided, "提交")
        toast("当前无需你审批")
        Jobs.click(list, "回老家探亲")
        val check = Jobs.next(list)
        shows(check, "李员工")
        Jobs.click(check, "提交")
        toast("请选择审批意见")
        Jobs.click(check, "审批意见")
        pick("不同意")
        // With 不同意, the next-checker row is hidden, so the refusal closes the request.
        assertFalse(binding<ActivityVacationCheckBinding>(check).layoutManager.isShown) // no next checker
        binding<ActivityVacationCheckBinding>(check).txtOpinion.setText("生产任务紧")
        Jobs.click(check, "提交")
        pick("确定")
        toast("操作成功")
        back(list, check)
        Jobs.click(list, "回老家探亲")
        val reopened = Jobs.next(list)
        shows(reopened, "科长审批", "张管理", "不同意", "生产任务紧")
        Jobs.click(reopened, "提交")
        toast("当前无需你审批")
        val rec = read("/home/vacation/getVacationById?id=1")
        // The refusal is stored as this stage's result with finishCheck 1 and no overall result
        // key.
        assertTrue(rec, rec.contains("\"sectionResult\":\"不同意\"") && rec.contains("\"finishCheck\":1") && !rec.contains("\"result\""))

        Jobs.click(list, "回乡参加婚礼") // 刘班长's: agreed by 赵主任, 张管理 its 经理 (the last stage)
        val manager = Jobs.next(list)
        Jobs.click(manager, "审批意见")
        pick("同意")
        // At the last stage, 同意 shows no next-checker row either.
        assertFalse(binding<ActivityVacationCheckBinding>(manager).layoutManager.isShown)
        Jobs.click(manager, "提交")
        pick("确定")
        Backend.waitUntil { manager.isFinishing } // 操作成功 again
        back(list, manager)
        Jobs.click(list, "回乡参加婚礼")
        val closed = Jobs.next(list)
        shows(closed, "科长审批", "赵主任", "经理审批", "张管理", "同意")
        Jobs.click(closed, "提交")
        toast("当前无需你审批")
    }

    @Test
    fun arrangeAddsStaffAndReceiversAndSubmits() {
        val list = Jobs.tile(Jobs.home(), "休假安排")
        shows(list, "2025-07-01上午", "2025-05-01上午")
        assertFalse(Screens.texts(list).contains("2025-08-04上午")) // 王经理's
        Jobs.click(list, "新增")
        val form = Jobs.next(list)
        // The add button is pressed through the binding; the screen it starts is the staff picker.
        binding<ActivityVacationarrangeUserBinding>(form).btnAdd.performClick()
        val staff = Jobs.next(form)
        shows(staff, "生产部", "仓储部", "李员工    (本月累计2天)")
        Jobs.click(staff, "仓储部")
        shows(staff, "刘班长")
        Jobs.click(staff, "刘班长")
        Jobs.click(staff, "确定")
        back(form, staff)
        Jobs.click(form, "接收人")
        val receivers = Jobs.next(form)
        shows(receivers, "王经理", "赵主任")
        Jobs.click(receivers, "赵主任")
        Jobs.click(receivers, "确定")
        back(form, receivers)
        shows(form, "刘班长", "仓储部", "赵主任")
        Jobs.click(form, "开始时间")
        pick("确定")
        Jobs.click(form, "结束时间")
        pick("确定")
        binding<ActivityVacationarrangeUserBinding>(form).txtReason.setText("夏季高温轮休")
        Jobs.click(form, "提交")
        pick("确定")
        toast("操作成功")
        back(list, form)
        // Three 删除 buttons mean the new arrangement joined the two that were already listed.
        Backend.waitUntil { Screens.texts(list).count { it == "删除" } == 3 }
        // The new row's filing time is the only date-time text that does not start with the seeded
        // rows' year.
        val created = Screens.texts(list).first { Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(it) && !it.startsWith("2025") } // now, the filing time
        Jobs.click(list, created)
        shows(Jobs.next(list), "夏季高温轮休", "刘班长", "仓储部", "赵主任")
        val recs = read("/home/vacationArrange/getVacationArrangeListByUserId?x=")
        // The stored record lists the picked staff member by name and the receiver by id.
        assertTrue(recs, recs.contains("夏季高温轮休") && recs.contains("\"userName\":\"刘班长\"") && recs.contains("\"receiverIds\":\"1003\""))
    }

    @Test
    fun arrangeOpensARecordDeletesOneAndPromptsForWhatIsMissing() {
        val list = Jobs.tile(Jobs.home(), "休假安排")
        shows(list, "2025-07-01上午")
        Jobs.click(list, "2025-07-01上午")
        val edit = Jobs.next(list)
        shows(edit, "高温轮休", "李员工", "陈师傅", "王经理", "3.0天")
        // The list's first 删除 removes the arrangement opened above.
        Jobs.click(list, "删除")
        pick("确定")
        toast("删除成功")
        assertFalse(read("/home/vacationArrange/getVacationArrangeListByUserId?x=").contains("高温轮休"))
        Jobs.click(list, "新增")
        val form = Jobs.next(list)
        Jobs.click(form, "提交")
        toast("请选择开始时间")
        Jobs.click(form, "开始时间")
        pick("确定")
        Jobs.click(form, "结束时间")
        pick("确定")
        Jobs.click(form, "提交")
        toast("请选择休假员工")
        binding<ActivityVacationarrangeUserBinding>(form).btnAdd.performClick()
        val staff = Jobs.next(form)
        shows(staff, "陈师傅")
        // Confirming the staff picker with nobody ticked is refused with a toast.
        Jobs.click(staff, "确定")
        toast("请选择员工")
    }

    @Test
    fun resignationApplySubmitsAndPromptsForWhatIsMissing() {
        Jobs.home()
        // Built with no intent extras, once Jobs.home has logged the admin in.
        val list = Robolectric.buildActivity(ResignationApplyListActivity::class.java).setup().get()
        shows(list, "张管理", "个人发展")
        assertFalse(Screens.texts(list).contains("李员工"))
        Jobs.click(list, "新增")
        val form = Jobs.next(list)
        shows(form, "张管理", "总经办", "经理")
        Jobs.click(form, "提交")
        toast("请选择离职日期")
        Jobs.click(form, "离职日期")
        pick("确定")
        Jobs.click(form, "提交")
        toast("请选择离职原因")
        Jobs.click(form, "离职原因")
        pick("家庭原因")
        binding<ActivityResignationApplyBinding>(form).txtReason.setText("回乡照顾老人")
        Jobs.click(form, "提交")
        pick("确定")
        toast("操作成功")
        back(list, form)
        // A second row with the admin's name means the new request was listed.
        Backend.waitUntil { Screens.texts(list).count { it == "张管理" } == 2 }
        assertTrue(Jobs.row(list, "家庭原因").any { it.startsWith(Jobs.today()) })
        val recs = read("/home/resignation/getResignationList?isApply=1")
        // The stored request carries the chosen reason type id, the typed reason and the
        // applicant's section.
        assertTrue(recs, recs.contains("\"resignReasonTypeId\":\"102\"") && recs.contains("回乡照顾老人") && recs.contains("\"sectionId\":\"1001\""))
    }

    @Test
    fun resignationCheckAsksForTheNextCheckerThenAgrees() {
        Jobs.home()
        val list = Robolectric.buildActivity(ResignationCheckListActivity::class.java).setup().get()
        shows(list, "李员工", "陈师傅", "王师傅") // the orders that name 张管理 as a checker
        assertFalse(Screens.texts(list).contains("赵师傅")) // only 王经理's
        Jobs.click(list, "李员工")
        val check = Jobs.next(list)
        shows(check, "回老家照顾父母", "MT2001", "提交")
        Jobs.click(check, "审核结论")
        pick("同意")
        Jobs.click(check, "提交")
        // 同意 needs a next checker, so submitting without one is refused.
        toast("请选择提交审批人")
        Jobs.click(check, "提交审核人")
        pick("王经理")
        assertEquals("王经理", binding<CommandActivityCheckNextgmBinding>(check).lblManager.text.toString())
        Jobs.click(check, "提交")
        pick("确定")
        toast("操作成功")
        back(list, check)
        Jobs.click(list, "李员工")
        val reopened = Jobs.next(list)
        shows(reopened, "科长审批", "审批人", "张管理", "审批意见", "同意", "审批说明")
        assertTrue(Jobs.row(reopened, "审批时间").any { it.startsWith(Jobs.today()) })
        // With this stage decided, the reopened screen offers no 提交 at all.
        assertFalse(Screens.texts(reopened).contains("提交")) // his stage is decided
        val rec = read("/home/resignation/getResignationById?id=2")
        assertTrue(rec, rec.contains("\"managerId\":\"1002\"") && rec.contains("\"managerName\":\"王经理\"") && !rec.contains("\"result\""))

        Jobs.click(list, "王师傅") // agreed by 王经理, now at 张管理's manager stage
        val manager = Jobs.next(list)
        Jobs.click(manager, "审核结论")
        pick("同意")
        // At the manager stage, the next checker is prefilled once its list loads, so none is
        // picked by hand.
        Backend.waitUntil { binding<CommandActivityCheckNextgmBinding>(manager).lblManager.text.toString() == "赵主任" } // the 人事 checker
        Jobs.click(manager, "提交")
        pick("确定")
        Backend.waitUntil { manager.isFinishing } // 操作成功 again
        back(list, manager)
        Jobs.click(list, "王师傅")
        shows(Jobs.next(list), "科长审批", "王经理", "经理审批", "张管理", "同意")
        val next = read("/home/resignation/getResignationById?id=4")
        // The agreed request now names the prefilled checker as its personnel checker.
        assertTrue(next, next.contains("\"personId\":\"1003\"") && next.contains("\"personName\":\"赵主任\""))
    }
}
