/*
 * Drives the points reward, gift exchange and evaluation-form screens end to end under
 * Robolectric, against a backend started fresh for every test. Each test opens a screen from a
 * home tile, or builds it directly. It checks that the list holds only what the logged-in user
 * should see, walks the edit or check screen through its validation prompts by reading the latest
 * toast, and submits through a confirmation dialog. It then hands the closed screen's result back
 * to its list with returnResult, so the list reloads. Private helpers read a decided stage block
 * off a check screen, reach a screen's view binding, find or type into the latest dialog, and
 * fetch raw JSON records over HTTP as the admin.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import com.drarenex.mt_home.databinding.*
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.view.EvaluateListActivity
import com.drarenex.mt_home.utils.TokenUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Tiles 积分奖励申请, 积分奖励审批, 积分礼品兑换, 积分礼品兑换审批, and the 评分表单打分 screens. */
@RunWith(RobolectricTestRunner::class)
class PointsJobsTest {
    /**
     * Set in start before each test and stopped in stop after it, so every test begins from the
     * backend's seeded rows, untouched by earlier tests.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    @Test
    fun rewardApplicationIsSubmittedAndListed() {
        val list = Jobs.tile(Jobs.home(), "积分奖励申请")
        // The list holds only the caller's own applications, and the next assertion checks that no
        // other filer's names or point values appear.
        assertTrue(Screens.texts(list).containsAll(listOf("张管理", "10"))) // his own: not 李员工's 20 / 25 / 35 nor 王班长's 30
        assertTrue(Screens.texts(list).none { it in listOf("李员工", "王班长", "20", "25", "35", "30") })
        Jobs.click(list, "新增")
        val edit = Jobs.next(list)
        val b = binding<ActivityPointsrewardApplicationEditBinding>(edit)
        assertEquals("张管理", b.lblGMName.text.toString()) // the first of the managers
        Jobs.click(edit, "积分规则")
        assertTrue(Screens.texts(Jobs.next(edit)).containsAll(listOf("合理化提案被采纳", "10-50")))
        Jobs.click(edit, "提交")
        // An empty reason is reported before anything about points, so this prompt comes first
        // even though points are also missing.
        assertEquals("请输入奖励原因", ShadowToast.getTextOfLatestToast())
        b.txtContent.setText("协助完成设备年度保养")
        // Zero points counts as missing, so the next submit asks for points instead of sending.
        b.txtPoints.setText("0")
        Jobs.click(edit, "提交")
        assertEquals("请输入奖励积分", ShadowToast.getTextOfLatestToast())
        b.txtPoints.setText("15")
        // Submit only opens a confirmation dialog; confirming it sends the request, and on success
        // the screen finishes, which the wait below relies on.
        Jobs.click(edit, "提交"); clickDialog("确定")
        Backend.waitUntil { edit.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Robolectric does not deliver activity results on its own, so the result is handed to the
        // list here, which then reloads and shows the new 15-point row.
        returnResult(edit, list)
        Backend.waitUntil { Screens.texts(list).contains("15") }
        val row = Jobs.row(list, "15") // the filer and the filing time, as the stored rows show theirs
        assertTrue(row.toString(), row.contains("张管理") && row.any { it.startsWith(Jobs.today()) })
        // The raw stored record proves that the typed reason, the points and the caller's section
        // id were sent.
        assertTrue(read("/home/pointsRewardApplication/getList").contains("\"contentInfo\":\"协助完成设备年度保养\",\"points\":\"15\",\"sectionId\":\"1001\""))
    }

    @Test
    fun rewardApplicationIsApprovedWithAnOpinion() {
        val list = Jobs.tile(Jobs.home(), "积分奖励审批")
        // only the orders naming 张管理 as a checker: not his own (周科长's) nor 王班长's (王副总's)
        assertTrue(Screens.texts(list).containsAll(listOf("李员工", "20", "25", "35")))
        assertFalse(Screens.texts(list).contains("张管理") || Screens.texts(list).contains("王班长"))
        // Rows are opened by their points value, which works because each value is unique in this
        // list.
        Jobs.click(list, "20")
        val check = Jobs.next(list)
        assertTrue(Screens.texts(check).containsAll(listOf("冷镦车间", "冷镦模具改善提案，月省成本3000元", "提交")))
        val b = binding<ActivityPointsrewardApplicationCheckBinding>(check)
        Jobs.click(check, "提交")
        assertEquals("请选择审核结论", ShadowToast.getTextOfLatestToast())
        Jobs.click(check, "审核结论"); clickDialog("同意")
        assertEquals("同意", b.txtOpinion.text.toString())
        Jobs.click(check, "提交")
        // Choosing a conclusion is not enough at this stage: a next approver is still required,
        // unlike at the last stage.
        assertEquals("请选择提交的审批人", ShadowToast.getTextOfLatestToast())
        // The approver sheet is filled from the backend, so the click waits until the name shows.
        Jobs.click(check, "提交的审批人"); Backend.waitUntil { dialogShows("王经理") }; clickDialog("王经理")
        // Points can be changed at check time: 18 replaces the filed 20 and is what the reopened
        // stage shows.
        b.txtPoints.setText("18")
        Jobs.click(check, "提交"); clickDialog("确定")
        Backend.waitUntil { check.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // RESULT_OK is the result code the list receives through returnResult below.
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        returnResult(check, list)
        // reopened, the order shows his 科长 stage and takes no second decision from him
        Jobs.click(list, "20")
        val again = Jobs.next(list)
        decided(again, "科长审批意见", "张管理", "同意", "18", "同意")
        // The chosen next approver is stored on the order as its managerId.
        assertTrue(read("/home/pointsRewardApplication/getById?id=1").contains("\"managerId\":\"1002\""))

        // the 经理 stage: its manager sends it on to 王晓明 (the screen's own choice)
        Jobs.click(list, "35")
        val mid = Jobs.next(list)
        Jobs.click(mid, "审核结论"); clickDialog("同意")
        Jobs.click(mid, "提交的审批人"); clickDialog("王晓明")
        Jobs.click(mid, "提交"); clickDialog("确定")
        Backend.waitUntil { mid.isFinishing }
        returnResult(mid, list)
        Jobs.click(list, "35")
        val sent = Jobs.next(list)
        decided(sent, "经理审批意见", "张管理", "同意", "35", "同意")
        // At this stage the chosen approver is stored in the president fields, with both id and
        // name.
        assertTrue(read("/home/pointsRewardApplication/getById?id=5").contains("\"presidentId\":\"2020\",\"presidentMan\":\"王晓明\""))

        // the last stage (人事): no next checker to pick
        Jobs.click(list, "25")
        val last = Jobs.next(list)
        // stage yields only the values of a stage's label/value pairs, so take(4) reads the
        // earlier checker, conclusion, points and opinion.
        assertEquals(listOf("王副总", "同意", "25", "属实"), stage(last, "经理审批意见").take(4))
        // The final stage offers no next-approver field, so only a conclusion is needed before
        // submit.
        assertFalse(Screens.texts(last).contains("提交的审批人"))
        Jobs.click(last, "审核结论"); clickDialog("同意")
        Jobs.click(last, "提交"); clickDialog("确定")
        Backend.waitUntil { last.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // the filer's list shows the final result, and his order shows 张管理's stage
        val mine = Jobs.tile(Jobs.home("token-worker"), "积分奖励申请")
        assertTrue(Screens.texts(mine).containsAll(listOf("20", "35")) && !Screens.texts(mine).contains("10"))
        assertTrue(Jobs.row(mine, "25").contains("同意"))
        Jobs.click(mine, "25")
        val opened = Jobs.next(mine)
        decided(opened, "人事审批意见", "张管理", "同意", "25", "同意")
    }

    @Test
    fun giftExchangeIsSubmittedWithinThePoints() {
        val list = Jobs.tile(Jobs.home(), "积分礼品兑换")
        assertTrue(Screens.texts(list).contains("电影票两张")) // his own: not 李员工's 不锈钢保温杯 nor 王班长's 电动牙刷
        assertTrue(Screens.texts(list).none { it == "不锈钢保温杯" || it == "电动牙刷" })
        Jobs.click(list, "新增")
        val edit = Jobs.next(list)
        val b = binding<ActivityPointsrewardExchangeEditBinding>(edit)
        // The edit screen shows the caller's points balance before anything is chosen; the
        // over-balance check below compares against it.
        assertEquals("100", b.lblRewardPoints.text.toString())
        Jobs.click(edit, "提交")
        assertEquals("请选择兑换的礼品", ShadowToast.getTextOfLatestToast())
        Jobs.click(edit, "兑换的礼品"); Backend.waitUntil { dialogShows("现金：1积分=1元(没合适礼品时)") }
        clickDialog("现金：1积分=1元(没合适礼品时)")
        // A value beyond Int's range cannot be parsed and is treated like an empty field, so the
        // same prompt as for no value appears.
        b.txtPoints.setText("99999999999") // past a whole number's range: asked again, as for none
        Jobs.click(edit, "提交")
        assertEquals("请输入兑换的积分", ShadowToast.getTextOfLatestToast())
        b.txtPoints.setText("500")
        Jobs.click(edit, "提交")
        // 500 exceeds the shown balance of 100, so the balance check stops the submit.
        assertEquals("你当前积分不足", ShadowToast.getTextOfLatestToast())
        // Once cash is chosen, the gift field reads 现金, so tapping that text reopens the gift
        // sheet.
        Jobs.click(edit, "现金"); Backend.waitUntil { dialogShows("电影票两张:40积分") }
        clickDialog("电影票两张:40积分")
        // Picking a gift fills the points field with that gift's price.
        assertEquals("40", b.txtPoints.text.toString())
        Jobs.click(edit, "提交"); clickDialog("确定")
        Backend.waitUntil { edit.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        returnResult(edit, list)
        // The list already had one row for this gift, so a count of two means the new row has
        // arrived.
        Backend.waitUntil { Screens.texts(list).count { it == "电影票两张" } == 2 }
        // The gift name is not unique, so the new row is found by its time, which starts with
        // today's date.
        val row = Jobs.row(list, Screens.texts(list).first { it.startsWith(Jobs.today()) })
        assertTrue(row.toString(), row.containsAll(listOf("张管理", "电影票两张")))
    }

    @Test
    fun giftExchangeIsApproved() {
        val list = Jobs.tile(Jobs.home(), "积分礼品兑换审批")
        // only the orders naming 张管理 as their checker (赵人事 checks 电影票两张 and 电动牙刷)
        assertFalse(Screens.texts(list).contains("电影票两张") || Screens.texts(list).contains("电动牙刷"))
        Jobs.click(list, "不锈钢保温杯")
        val check = Jobs.next(list)
        assertTrue(Screens.texts(check).containsAll(listOf("李员工", "不锈钢保温杯", "30")))
        val b = binding<CommandActivityCheckBinding>(check)
        Jobs.click(check, "提交")
        assertEquals("请选择审核结论", ShadowToast.getTextOfLatestToast())
        // A rejection is given with a typed opinion that replaces the one the conclusion filled
        // in.
        Jobs.click(check, "审核结论"); clickDialog("不同意")
        b.txtOpinion.setText("积分不足以兑换")
        Jobs.click(check, "提交"); clickDialog("确定")
        Backend.waitUntil { check.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        returnResult(check, list)
        Jobs.click(list, "不锈钢保温杯")
        val again = Jobs.next(list)
        decided(again, "人事审批意见", "张管理", "不同意", "积分不足以兑换")
        // the filer's list shows the decision
        val mine = Jobs.tile(Jobs.home("token-worker"), "积分礼品兑换")
        // The filer's own list shows the rejection on that row.
        assertTrue(Jobs.row(mine, "不锈钢保温杯").contains("不同意"))
    }

    /** No tile shows 评分表单打分 (getData adds none), so the screen is started as its branch would. */
    @Test
    fun evaluationFormIsScoredAndSaved() {
        // Logs in as admin before the home screen and the directly built list start, so both load
        // with that token.
        TokenUtils.handleLoginSuccess("token-admin")
        Jobs.home()
        // setup runs create, start and resume, so the list begins loading as it would when
        // launched from a tile.
        val list = Robolectric.buildActivity(EvaluateListActivity::class.java).setup().get()
        Backend.waitUntil { Screens.texts(list).contains("2024年度质检员评分") }
        assertTrue(Screens.texts(list).containsAll(listOf("2025年一季度班组长评分", "李员工", "18")))
        Jobs.click(list, "评分")
        Backend.waitUntil { dialogShows("2025年一季度班组长评分") }
        clickDialog("2025年一季度班组长评分")
        val form = Jobs.next(list)
        assertTrue(Screens.texts(form).containsAll(listOf("工作态度", "团队协作")))
        Jobs.click(form, "提交")
        assertEquals("请选择受评人", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "受评人"); Backend.waitUntil { dialogShows("王班长") }; clickDialog("王班长")
        Jobs.click(form, "提交")
        assertEquals("请选择工作态度的评分", ShadowToast.getTextOfLatestToast())
        // Each criterion is tapped twice: once to choose a grade, and once to write a reason,
        // which type enters into the dialog's text field.
        Jobs.click(form, "工作态度"); clickDialog("1、优秀(10分)")
        Jobs.click(form, "提交")
        // A grade without a reason is still refused, so both are needed for every criterion.
        assertEquals("请输入工作态度的理由", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "工作态度"); clickDialog("写理由"); type("质检记录完整"); clickDialog("确定")
        Jobs.click(form, "团队协作"); clickDialog("2、一般(8分)")
        Jobs.click(form, "团队协作"); clickDialog("写理由"); type("配合度一般"); clickDialog("确定")
        Jobs.click(form, "提交"); clickDialog("确定")
        Backend.waitUntil { form.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // The saved record's evaluatorId shows that the score was filed under the logged-in user.
        assertTrue(read("/home/evaluate/getRecordListByUserId").contains("\"evaluatorId\":\"2006\""))
        returnResult(form, list)
        // The new row is found by its time starting with today's date, since form names repeat in
        // this list.
        Backend.waitUntil { Screens.texts(list).any { it.startsWith(Jobs.today()) } } // the new row: its form, whom it scores, when
        assertTrue(Jobs.row(list, Screens.texts(list).first { it.startsWith(Jobs.today()) }).containsAll(listOf("2025年一季度班组长评分", "王班长")))
    }

    /** The values of the stage block under header on a check screen (审核人, 审核意见, ... in order). */
    /** Asserts the stage's part shows rows, then today's time, and the screen offers no 提交: decided. */
    private fun decided(a: Activity, header: String, vararg rows: String) {
        val shown = stage(a, header)
        // Only the first rows.size values are compared, because the value after them must be the
        // stage's time, stamped today.
        assertEquals(rows.toList(), shown.take(rows.size))
        assertTrue(shown[rows.size].startsWith(Jobs.today()))
        // No 提交 on the screen means it offers no second decision.
        assertFalse(Screens.texts(a).contains("提交"))
    }

    private fun stage(a: Activity, header: String): List<String> {
        val t = Screens.texts(a)
        assertTrue(t.toString(), t.contains(header))
        // Texts after the header are paired and kept while each pair starts with a label ending in
        // a full-width colon, so the block stops at the first non-label. For example, header,
        // 审核人：, A, 审核意见：, 同意, 其他 yields A and 同意. The size check drops an odd last text.
        return t.drop(t.indexOf(header) + 1).chunked(2).takeWhile { it.size == 2 && it[0].endsWith("：") }.map { it[1] }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(a: Activity): T = (a as BaseActivity).mBinding as T

    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && Jobs.find(it.window!!.decorView, text) != null } == true

    private fun type(text: String) {
        // Searches depth first for the first EditText in the dialog's view tree.
        fun edit(v: View): EditText? = if (v is EditText) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) } else null
        edit(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.setText(text)
    }

    private fun returnResult(from: Activity, to: Activity) {
        // The child's own starting intent is passed as the request intent, so Robolectric can
        // match it to the request code the list used when it started that child.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        // settle lets the list's reload finish before the test reads it.
        Jobs.settle()
    }

    /** The stand-in's records, read as the admin. */
    private fun read(path: String) =
        URL("http://127.0.0.1:" + server.port() + path + (if ('?' in path) "&" else "?") + "token=token-admin").readText()
}
