/*
 * Robolectric tests of the attendance, reissue, special-attendance and shift screens, each run
 * against a backend server started before the test and stopped after it. A test opens home as the
 * admin or the worker token, taps the titled tile, then acts through rows, dialogs and started
 * activities. Results of child screens are passed back by hand, since Robolectric does not deliver
 * them between activities. Outcomes are checked both on screen and in the JSON the server returns,
 * so each UI action is tied to the stored record. Each role sees only its own orders or the ones
 * assigned to it.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import backend.BackendServer
import com.drarenex.mt_home.databinding.ActivityAttendCheckOrderInfoBinding
import com.drarenex.mt_home.databinding.ActivityAttendCheckOrderUserBinding
import com.drarenex.mt_home.databinding.ActivityVacationCheckBinding
import com.drarenex.mt_home.databinding.ActivityWorkovertimeGmBinding
import com.drarenex.mt_home.databinding.ActivityWorkovertimeUserBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.view.*
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Attendance, special attendance (overtime) and shifts. */
@RunWith(RobolectricTestRunner::class)
class AttendanceJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /** The stand-in's answer body for a read (as the admin, or the user whose token is given). */
    private fun read(path: String, token: String = "token-admin"): JsonElement =
        JsonParser.parseString(URL("http://127.0.0.1:${server.port()}$path&token=$token").readText()).asJsonObject["body"]

    /**
     * Opens home with the token, taps the tile by its title and waits for text showing the list
     * has loaded, so callers can use the screen at once.
     */
    private fun open(title: String, token: String = "token-admin", shows: String): Activity {
        val screen = Jobs.tile(Jobs.home(token), title)
        see(screen, shows)
        return screen
    }

    /**
     * A timed-out wait is rethrown with the screen's texts in the message, so a failure shows what
     * was actually on screen.
     */
    private fun see(a: Activity, text: String) = try { Backend.waitUntil { Screens.texts(a).contains(text) } }
        catch (e: IllegalStateException) { error("no \"$text\" in " + Screens.texts(a)) }

    private fun toast(text: String) = Backend.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Clicks text in the dialog (sheet) that a network answer opens. */
    private fun sheet(text: String) {
        // Waits first, because the sheet opens only once its network answer arrives.
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.let { Jobs.find(it.window!!.decorView, text) } != null }
        clickDialog(text)
    }

    private fun binding(a: Activity) = (a as BaseActivity).mBinding

    /** Hands the finished child's result to the screen that started it. */
    private fun back(child: Activity, parent: Activity) {
        // The finished child's result code and intent are handed to the parent by hand, then the
        // looper is settled so the parent's handling runs before the next step.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Jobs.settle()
    }

    @Test
    fun attendanceQueryListsDaysAndOffersReissueForAMissedPunch() {
        // In the worker's list, a day with a missed punch shows the time that was recorded.
        val list = open("考勤查询", "token-worker", "上班缺卡 17:35")
        assertTrue(Screens.texts(list).containsAll(listOf("近七天", "2025-05-06", "08:02 17:31")))
        assertFalse(Screens.texts(list).contains("07:58 17:40")) // 张管理's
        Jobs.click(list, "近七天") // the period row
        clickDialog("上个月")
        see(list, "上个月")
        // Tapping the missed-punch day offers a reissue, which opens the reissue form.
        Jobs.click(list, "上班缺卡 17:35")
        clickDialog("申请补卡")
        assertEquals(AttendCheckOrderUserActivity::class.java, Jobs.next(list).javaClass)
    }

    @Test
    fun attendanceStatesShowTheMonthAndNumberedItems() {
        val s = Screens.texts(open("出勤公布表", shows = "应出勤天数"))
        // The items are shown numbered, each with its value.
        assertTrue(s.containsAll(listOf("2025年4月", "1", "22", "2", "实际出勤天数", "21.5")))
        assertFalse(s.contains("迟到次数")) // an item without value is left out
    }

    @Test
    fun witnessAgreesToAReissue() {
        val list = open("补卡证明", shows = "指纹机故障上班未打上卡")
        Jobs.click(list, "指纹机故障上班未打上卡")
        val info = Jobs.next(list)
        see(info, "补卡人")
        // The order's reissue time is the 7th of the current month at 08:00, so the expected text
        // is built from today's year and month.
        assertTrue(Screens.texts(info).containsAll(listOf("李员工", "因私补卡", java.text.SimpleDateFormat("yyyy-MM").format(java.util.Date()) + "-07 08:00")))
        Jobs.click(info, "确定")
        clickDialog("确定")
        toast("操作成功")
        back(info, list)
        // the filer's order: witnessed (证明结果 同意), still waiting for its checker
        val mine = open("考勤补卡", "token-worker", "指纹机故障上班未打上卡")
        Jobs.click(mine, "指纹机故障上班未打上卡")
        val order = Jobs.next(mine)
        // After the witness agrees, the order still waits for its checker. The witness result
        // reads agree both in the row and in the bound label.
        see(order, "(待审批)")
        assertEquals(listOf("证明结果", "同意"), Jobs.row(order, "证明结果"))
        assertEquals("同意", (binding(order) as ActivityAttendCheckOrderInfoBinding).lblWitnessResult.text.toString())
    }

    @Test
    fun aWitnessSeesOnlyTheOrdersHeWitnessesAndANonCheckerNoButtons() {
        val list = open("补卡证明", "token-worker", "早班交接忘记打卡") // 王师傅's order, witnessed by 李员工
        assertFalse(Screens.texts(list).any { it == "指纹机故障上班未打上卡" || it == "外出送样到客户处" }) // 张管理's / no witness
        Jobs.click(list, "早班交接忘记打卡")
        val info = Jobs.next(list)
        see(info, "王师傅")
        assertTrue(Screens.texts(info).containsAll(listOf("取消", "确定")))
        // 补卡审批 of an order decided by 张管理, opened by the worker
        val check = Robolectric.buildActivity(AttendCheckOrderGMActivity::class.java, Intent().putExtra("orderId", "3")).setup().get()
        see(check, "值班巡检忘记打卡")
        assertFalse(Screens.texts(check).contains("确定"))
    }

    @Test
    fun workerSeesAndDeletesReissues() {
        val list = open("考勤补卡", "token-worker", "外出送样到客户处")
        assertTrue(Screens.texts(list).containsAll(listOf("值班巡检忘记打卡", "同意", "未审批")))
        Jobs.click(list, "指纹机故障上班未打上卡")
        val info = Jobs.next(list)
        see(info, "(待证明)")
        assertTrue(Screens.texts(info).containsAll(listOf("因私补卡", "证明人", "未证明", "(待审批)")))
        Jobs.click(list, "删除") // the first row: not yet checked
        clickDialog("确定")
        toast("删除成功")
        assertFalse(Screens.texts(list).contains("指纹机故障上班未打上卡"))
        // Read raw rather than through read(): it is the code field, not the body, that shows the
        // order is gone.
        assertEquals("404", JsonParser.parseString(URL("http://127.0.0.1:${server.port()}/home/attendcheck/getAttendCheckOrderById?orderId=1&token=token-admin").readText()).asJsonObject["code"].asString)
    }

    @Test
    fun aFiledReissueShowsInItsFilersListAndItsCheckersAndIsApproved() {
        // The admin's own reissue list is empty, so the worker's new order must not appear there.
        val mine = open("考勤补卡", shows = "暂无数据") // the admin's own: none of 李员工's
        assertFalse(Screens.texts(mine).contains("外出送样到客户处"))

        val list = open("考勤补卡", "token-worker", "外出送样到客户处")
        Jobs.click(list, "补卡")
        val form = Jobs.next(list)
        see(form, "张管理") // the first manager is the checker
        (binding(form) as ActivityAttendCheckOrderUserBinding).btnAdd.performClick()
        // Confirming the picker that btnAdd opened sets the reissue time.
        clickDialog("确定")
        Jobs.type(form, "补卡原因", "开会忘记打卡")
        // A private reissue needs a witness, picked from the user sheet.
        Jobs.click(form, "因私补卡")
        Jobs.click(form, "补卡证明人")
        sheet("王师傅")
        Jobs.click(form, "补卡")
        clickDialog("确定")
        toast("操作成功")
        back(form, list)
        see(list, "开会忘记打卡")
        // A new order shows as not yet checked in the filer's list.
        assertTrue(Jobs.row(list, "开会忘记打卡").contains("未审批"))

        // The default checker finds the order in his approval list, named with its filer.
        val gm = open("补卡审批", shows = "开会忘记打卡")
        assertTrue(Jobs.row(gm, "开会忘记打卡").contains("李员工"))
        Jobs.click(gm, "开会忘记打卡")
        val check = Jobs.next(gm)
        see(check, "王师傅") // the witness
        assertTrue(Screens.texts(check).contains("李员工"))
        Jobs.click(check, "确定")
        clickDialog("确定")
        toast("操作成功")

        val again = open("考勤补卡", "token-worker", "开会忘记打卡")
        assertTrue(Jobs.row(again, "开会忘记打卡").contains("同意"))
    }

    @Test
    fun reissueFormPromptsForWhatIsMissingThenFilesToTheChosenManager() {
        val list = open("考勤补卡", "token-worker", "外出送样到客户处")
        Jobs.click(list, "补卡")
        val form = Jobs.next(list)
        see(form, "张管理")
        val b = binding(form) as ActivityAttendCheckOrderUserBinding
        // Each tap reports the first missing field: time, then reason, then the witness for a
        // private reissue. The toasts are checked at once because the form checks before it sends
        // any request.
        Jobs.click(form, "补卡")
        assertEquals("请选择补卡时间", ShadowToast.getTextOfLatestToast())
        b.btnAdd.performClick()
        clickDialog("确定")
        Jobs.click(form, "补卡")
        assertEquals("请输入补卡原因", ShadowToast.getTextOfLatestToast())
        b.txtReason.setText("忘记打卡")
        Jobs.click(form, "因私补卡")
        Jobs.click(form, "补卡")
        assertEquals("请选择补卡证明人", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        // filed to another manager: his name is on the order
        Jobs.click(form, "因公补卡")
        Jobs.click(form, "张管理"); clickDialog("王经理")
        Jobs.click(form, "补卡")
        clickDialog("确定")
        toast("操作成功")
        back(form, list)
        see(list, "忘记打卡")
        Jobs.click(list, "忘记打卡")
        val info = Jobs.next(list)
        see(info, "部门主管")
        // The order names the chosen manager in the department head row.
        assertTrue(Screens.texts(info).containsAll(listOf("李员工", "王经理", "因公补卡")))
    }

    @Test
    fun managerApprovesAReissueAndFiltersByResult() {
        val list = open("补卡审批", shows = "外出送样到客户处")
        assertFalse(Screens.texts(list).contains("值班巡检忘记打卡")) // already approved
        Jobs.click(list, "外出送样到客户处")
        val check = Jobs.next(list)
        see(check, "因公补卡")
        assertNull(ShadowToast.getTextOfLatestToast()) // an order without an attachment opens cleanly
        Jobs.click(check, "确定")
        clickDialog("确定")
        toast("操作成功")
        back(check, list)
        // The approved order leaves the pending list.
        Backend.waitUntil { !Screens.texts(list).contains("外出送样到客户处") }

        Jobs.click(list, "筛选")
        val query = Jobs.next(list)
        // The filter refuses to submit without at least one condition.
        Jobs.click(query, "提交")
        assertEquals("请选择查询条件", ShadowToast.getTextOfLatestToast())
        Jobs.click(query, "审批结果")
        clickDialog("同意")
        Jobs.click(query, "申请人")
        val users = Jobs.next(query)
        see(users, "王师傅")
        // The applicant picker returns its choice to the query screen through back().
        Jobs.click(users, "李员工")
        back(users, query)
        see(query, "李员工")
        Jobs.click(query, "提交")
        // The query's result goes back to the list, which then shows only this applicant's
        // approved orders.
        back(query, list)
        see(list, "值班巡检忘记打卡")
        assertTrue(Screens.texts(list).contains("外出送样到客户处"))
        assertFalse(Screens.texts(list).contains("到客户处处理质量投诉")) // 王师傅's
        // decided, it opens to its checker without the buttons that decide it
        Jobs.click(list, "外出送样到客户处")
        val decided = Jobs.next(list)
        see(decided, "审批结果")
        assertFalse(Screens.texts(decided).contains("确定"))
        // the filer's order shows the decision and its time
        val mine = open("考勤补卡", "token-worker", "外出送样到客户处")
        assertTrue(Jobs.row(mine, "外出送样到客户处").contains("同意"))
        Jobs.click(mine, "外出送样到客户处")
        val order = Jobs.next(mine)
        see(order, "审批结果")
        assertEquals(listOf("审批结果", "同意"), Jobs.row(order, "审批结果"))
        assertTrue(Jobs.row(order, "审批时间")[1].startsWith(Jobs.today())) // decided now
    }

    @Test
    fun workerFilesOpensAndDeletesOvertime() {
        val list = open("特殊出勤申请", "token-worker", "法定假日加班")
        assertFalse(Screens.texts(list).contains("跨科室、车间支援出勤")) // 王师傅's: not his own
        Jobs.click(list, "法定假日加班")
        see(Jobs.next(list), "五一假期设备保养")
        Jobs.click(list, "删除") // the first row: no opinion yet
        clickDialog("确定")
        toast("删除成功")

        Jobs.click(list, "申请")
        val form = Jobs.next(list)
        see(form, "张管理")
        val b = binding(form) as ActivityWorkovertimeUserBinding
        // The checks come in order: overtime type, start date, remark, then the workshop for a
        // support type.
        Jobs.click(form, "提交")
        assertEquals("请选择加班类型", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "加班类型"); clickDialog("科员加班")
        Jobs.click(form, "加班时间类型"); clickDialog("日常加班")
        Jobs.click(form, "提交")
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast())
        // Each date and time row opens a picker, and confirming it fills the row.
        for (row in listOf("开始日期", "结束日期", "开始时间", "结束时间")) {
            Jobs.click(form, row); clickDialog("确定")
        }
        Jobs.click(form, "提交")
        assertEquals("请输入加班事项", ShadowToast.getTextOfLatestToast())
        b.txtRemark.setText("月底盘点")
        Jobs.click(form, "科员加班"); clickDialog("跨科室、车间支援出勤") // a support: to a workshop
        Jobs.click(form, "提交")
        assertEquals("请选择支援车间", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "支援车间"); sheet("包装车间")
        // The manager is changed from the default to another one.
        Jobs.click(form, "张管理"); clickDialog("王经理")
        Jobs.click(form, "提交")
        clickDialog("确定")
        toast("提交成功")
        back(form, list)
        see(list, "跨科室、车间支援出勤") // the new row's type
        // read() appends "&token=", so the path carries a dummy x= to start the query string. The
        // last element is the newest order.
        val added = read("/home/workovertime/getListByUserId?x=", "token-worker").asJsonArray.map { it.asJsonObject }.last()
        // The stored record carries the remark, the support type, the section and the chosen
        // workshop's manager.
        assertEquals(listOf("月底盘点", "3", "1002", "1009"), listOf("remark", "type", "sectionId", "workshopManagerId").map { added[it].asString })
        val gm = open("特殊出勤审批", shows = "热处理车间") // 张管理's: not this order (王经理, 吴主任 check it)
        assertFalse(Screens.texts(gm).contains("包装车间"))
    }

    @Test
    fun sectionChiefApprovesOvertimeAndNamesTheManagerOrDeclinesIt() {
        val list = open("特殊出勤审批", shows = "2026-12-19")
        assertFalse(Screens.texts(list).contains("2026-12-20")) // 赵师傅's, to 王经理: not his to check
        Jobs.click(list, "法定假日加班") // all checked: nothing to do
        val done = Jobs.next(list)
        see(done, "五一假期设备保养")
        Jobs.click(done, "提交")
        // A fully checked order still opens, but it refuses to submit.
        assertEquals("当前无需你审批", ShadowToast.getTextOfLatestToast())

        Jobs.click(list, "日常加班")
        val check = Jobs.next(list)
        see(check, "赶制客户急单M8螺栓")
        val b = binding(check) as ActivityVacationCheckBinding
        Jobs.click(check, "提交")
        assertEquals("请选择审批意见", ShadowToast.getTextOfLatestToast())
        // Agreeing reveals the manager row, which must name the next checker.
        Jobs.click(check, "审批意见"); clickDialog("同意")
        see(check, "张管理")
        Jobs.click(check, "张管理"); clickDialog("王经理")
        b.txtOpinion.setText("同意加班")
        Jobs.click(check, "提交")
        clickDialog("确定")
        toast("操作成功")
        back(check, list)
        val r = read("/home/workovertime/getModelById?id=1").asJsonObject
        // The record keeps the section result and opinion, plus the id and name of the manager who
        // was named.
        assertEquals(listOf("同意", "同意加班", "1002", "王经理"), listOf("sectionResult", "sectionOpinion", "managerId", "managerName").map { r[it].asString })
        Jobs.click(list, "2025-05-10") // reopened: his stage is decided
        val again = Jobs.next(list)
        see(again, "科室审批")
        // Reopened, the section stage shows the decision and no longer accepts a new one.
        assertTrue(Jobs.row(again, "审批意见").contains("同意"))
        Jobs.click(again, "提交")
        assertEquals("当前无需你审批", ShadowToast.getTextOfLatestToast())

        // 李员工's weekend overtime: declined
        Jobs.click(list, "2026-12-19")
        val weekend = Jobs.next(list)
        see(weekend, "周末设备检修")
        Jobs.click(weekend, "审批意见"); clickDialog("不同意")
        // A decline asks for an explanation instead of a manager.
        Jobs.type(weekend, "意见说明", "本周人手充足")
        Jobs.click(weekend, "提交")
        clickDialog("确定")
        toast("操作成功")
        back(weekend, list)
        val declined = read("/home/workovertime/getModelById?id=4").asJsonObject
        // A declined order carries no manager id.
        assertEquals(listOf("不同意", "本周人手充足", ""), listOf("sectionResult", "sectionOpinion", "managerId").map { declined[it].asString })
        Jobs.click(list, "2026-12-19")
        val reopened = Jobs.next(list)
        see(reopened, "科室审批")
        assertTrue(Screens.texts(reopened).containsAll(listOf("张管理", "不同意")))
        Jobs.click(reopened, "提交")
        assertEquals("当前无需你审批", ShadowToast.getTextOfLatestToast())

        val mine = open("特殊出勤申请", "token-worker", "2026-12-19")
        assertTrue(Jobs.row(mine, "2026-12-19").contains("不同意"))
        Jobs.click(mine, "2026-12-19")
        val order = Jobs.next(mine)
        see(order, "科长审批")
        // The filer sees the decision with its checker, a time from today and the opinion.
        assertEquals(listOf("审批人", "张管理"), Jobs.row(order, "审批人"))
        assertTrue(Jobs.row(order, "审批时间")[1].startsWith(Jobs.today()))
        assertEquals(listOf("审批意见", "不同意"), Jobs.row(order, "审批意见"))
    }

    @Test
    fun workshopHeadChecksSupportOvertime() {
        val list = open("特殊出勤审批", shows = "热处理车间")
        Jobs.click(list, "热处理车间")
        val check = Jobs.next(list)
        see(check, "科室审批")
        val b = binding(check) as ActivityVacationCheckBinding
        Jobs.click(check, "审批意见"); clickDialog("不同意")
        // Declining hides the manager row, so no next checker is named.
        assertFalse(b.layoutManager.isShown)
        Jobs.click(check, "提交")
        clickDialog("确定")
        toast("操作成功")
        back(check, list)
        Jobs.click(list, "热处理车间") // reopened: the workshop's stage shows his decision
        val again = Jobs.next(list)
        see(again, "车间审批")
        assertTrue(Screens.texts(again).containsAll(listOf("张管理", "不同意")))
        Jobs.click(again, "提交")
        assertEquals("当前无需你审批", ShadowToast.getTextOfLatestToast())
        // The workshop stage's time is set to now.
        assertTrue(read("/home/workovertime/getModelById?id=2").asJsonObject["workshopDatetime"].asString.startsWith(Jobs.today()))
    }

    @Test
    fun managerArrangesOvertimeForStaff() {
        val form = Jobs.tile(Jobs.home(), "特殊出勤安排")
        see(form, "张管理")
        val b = binding(form) as ActivityWorkovertimeGmBinding
        Jobs.click(form, "提交")
        // The checks come in order: type, dates, the support workshop, then at least one person.
        assertEquals("请选择加班类型", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "加班类型"); clickDialog("跨科室、车间支援出勤")
        for (row in listOf("开始日期", "结束日期", "开始时间", "结束时间")) {
            Jobs.click(form, row); clickDialog("确定")
        }
        Jobs.click(form, "提交")
        assertEquals("请选择支援车间", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "支援车间")
        sheet("包装车间")
        Jobs.click(form, "提交")
        assertEquals("请添加加班人员", ShadowToast.getTextOfLatestToast())
        b.btnAdd.performClick()
        // The add button starts the user picker. Its result is delivered by hand as three parallel
        // lists, with one index per person.
        val pick = shadowOf(form).nextStartedActivity
        assertEquals(SelectUserByDeptActivity::class.java.name, pick.component!!.className)
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra("userIds", arrayListOf("2001", "2005"))
            .putStringArrayListExtra("userNames", arrayListOf("李员工", "陈师傅"))
            .putStringArrayListExtra("depts", arrayListOf("冷镦车间", "生产部")))
        see(form, "陈师傅")
        // The dates are taken before submitting so they can be matched against the worker's new
        // row.
        val dates = listOf(b.lblBeginDate.text.toString(), b.lblEndDate.text.toString())
        Jobs.click(form, "提交")
        clickDialog("确定")
        toast("提交成功")
        // one order per person, each his own: 李员工 sees his; the arranging manager's own list has none
        val mine = open("特殊出勤申请", "token-worker", "跨科室、车间支援出勤")
        // The worker's own order lists the arranged dates.
        assertTrue(Jobs.row(mine, "跨科室、车间支援出勤").containsAll(dates))
        Jobs.click(mine, "跨科室、车间支援出勤")
        val order = Jobs.next(mine)
        see(order, "包装车间")
        assertTrue(Screens.texts(order).containsAll(listOf("李员工", "冷镦车间")))
        val own = open("特殊出勤申请", shows = "暂无数据")
        // The arranging manager gets no order of his own.
        assertFalse(Screens.texts(own).contains("跨科室、车间支援出勤"))
    }

    @Test
    fun managerApprovesAShiftPlan() {
        val list = open("考勤打卡班次审批", shows = "王师傅")
        assertFalse(Screens.texts(list).contains("赵师傅")) // his plan goes to 王经理
        Jobs.click(list, "李员工")
        val check = Jobs.next(list)
        see(check, "夜班 20:00--08:00")
        assertTrue(Screens.texts(check).containsAll(listOf("2025年5月", "白班 08:00--12:00 13:00--17:00")))
        val red = androidx.core.content.ContextCompat.getColor(check, R.color.red)
        assertEquals(red, shift(check, "夜班 20:00--08:00")) // a changed day, not yet confirmed
        Jobs.click(check, "同意")
        clickDialog("确定")
        toast("操作成功")
        back(check, list)
        Jobs.click(list, "李员工") // reopened: the days are confirmed
        val again = Jobs.next(list)
        see(again, "夜班 20:00--08:00")
        // Once approved, the day is no longer drawn in the changed-day colour.
        assertFalse(red == shift(again, "夜班 20:00--08:00"))
    }

    /** The colour of the shift text a day row shows. */
    private fun shift(a: Activity, text: String) = (Jobs.find(a.window.decorView, text) as android.widget.TextView).currentTextColor

    @Test
    fun workerChangesAShiftAndSubmits() {
        val s = open("考勤打卡班次修改(员工)", "token-worker", "2025-05-10(六)")
        Jobs.click(s, "提交")
        // Submitting with no day changed is refused after the confirm dialog.
        clickDialog("确定")
        assertEquals("没有班次有调整", ShadowToast.getTextOfLatestToast())
        Jobs.click(s, "2025-05-10(六)")
        // Choosing another shift for a day marks it as changed and lets the plan submit.
        clickDialog("夜班 20:00--08:00")
        see(s, "夜班 20:00--08:00")
        Jobs.click(s, "提交")
        clickDialog("确定")
        toast("操作成功")
        assertTrue(s.isFinishing)
        // The new plan is the last one stored. It names its checker and keeps the chosen shift's
        // id for the changed day.
        val added = read("/home/schedule/getYWClassMainList?x=").asJsonArray.map { it.asJsonObject }.last()
        assertEquals("1001", added["checkerId"].asString)
        assertEquals(2, added["scheduleSub"].asJsonArray[0].asJsonObject["timeId"].asInt)
        val gm = open("考勤打卡班次审批", shows = "王师傅") // the new plan's row names the worker
        // The worker now has two plans in the approval list.
        Backend.waitUntil { Screens.texts(gm).count { it == "李员工" } == 2 }
        val plan = Approve.open(gm, "2025-05-10(六)", 2) // and opens with its changed day
        assertTrue(Screens.texts(plan).containsAll(listOf("李员工", "夜班 20:00--08:00")))
    }

    @Test
    fun logisticsSchedulesByDepartmentAndByStaff() {
        val gm = open("物流部排班查询(部门)", shows = "王师傅")
        // The department view lists every worker's shifts.
        assertTrue(Screens.texts(gm).containsAll(listOf("部门排班查询", "李员工", "白班", "夜班")))
        val user = open("物流部排班查询(员工)", "token-worker", "2025-05-06")
        // The staff view changes period through its dialog, as the attendance list does.
        Jobs.click(user, "近7天")
        clickDialog("上个月")
        see(user, "上个月")
        see(user, "白班")
        assertFalse(Screens.texts(user).contains("夜班")) // 王师傅's
    }
}
