/*
 * Drives the quality-approval screens end to end under Robolectric, against a backend started
 * before each test and stopped after it. Each test follows the same path. It opens a list from a
 * home tile and taps a row to reach the detail screen. It then submits empty or partial input and
 * checks the validation toasts in the order the screen raises them. Finally it submits through a
 * confirm dialog and checks the outcome twice: once by reading the saved record or sent notice
 * over HTTP, and once by handing the result back to the list, reopening the order and reading the
 * stage it now shows.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import com.drarenex.mt_home.mvp.view.InitialObjectListActivity
import com.drarenex.mt_home.mvp.view.PicPreviewActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

/** Rework risk, report changes, reservations, complaints, lab checks and first articles. */
@RunWith(RobolectricTestRunner::class)
class QualityJobsTest {
    /**
     * Assigned in start() before each test and stopped in stop() after it; record() builds its
     * URLs on this server's port.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /** The stand-in's answer to a read, as JSON text, straight from it. */
    private fun record(path: String, vararg q: Pair<String, String>) =
        URL("http://127.0.0.1:${server.port()}$path?token=token-admin" +
            q.joinToString("") { "&" + it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()

    /**
     * Returns only the newest toast, so every check comes right after the tap that should raise
     * it; it is null once ShadowToast.reset() has run and nothing has been shown since.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Tile -> list showing text -> the screen opened by tapping that row. */
    private fun open(tile: String, row: String): Pair<Activity, Activity> {
        // The row is awaited before the click because the list only shows it once its data has
        // arrived.
        val list = Jobs.tile(Jobs.home(), tile)
        Backend.waitUntil { Screens.texts(list).contains(row) }
        Jobs.click(list, row)
        // Jobs.next(list) is read straight after the tap, so it is the screen that tap started;
        // the list is returned too because back() needs it later.
        return list to Jobs.next(list)
    }

    /** Submits from the title bar and confirms; waits until the screen finishes. */
    private fun submit(screen: Activity, action: String = "提交") {
        // The action opens a confirm dialog, and nothing is sent until 确定 is chosen; finishing is
        // awaited rather than checked at once because it follows the backend's reply.
        Jobs.click(screen, action)
        clickDialog("确定")
        Backend.waitUntil { screen.isFinishing }
    }

    /** Hands the finished screen's result back to the list that started it. */
    private fun back(list: Activity, screen: Activity) {
        // Robolectric does not pass a finished activity's result on by itself, so the screen's
        // launch intent, result code and result intent are fed to the list, and settle() runs what
        // the list does in response.
        shadowOf(list).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        Jobs.settle()
    }

    /**
     * Also called with an empty value to clear a field before the test checks the prompt for it.
     */
    private fun text(activity: Activity, id: Int, value: String) =
        activity.findViewById<EditText>(id).setText(value)

    /** The texts a screen shows from a stage's heading on, n of them (its rows' titles and values). */
    private fun stage(screen: Activity, heading: String, n: Int): List<String> {
        Backend.waitUntil { Screens.texts(screen).contains(heading) }
        val texts = Screens.texts(screen)
        // Takes the last occurrence of heading, so an earlier text equal to it is skipped; for
        // example, with the heading at index 12 of 18 texts and n 9, minOf caps the end at 18 and
        // six texts come back.
        val i = texts.lastIndexOf(heading)
        return texts.subList(i, minOf(i + n, texts.size))
    }

    /** Reopens the order showing row from its list, as a person does after deciding it. */
    private fun reopen(list: Activity, row: String): Activity {
        // Waits for the row as open() does, since the list may still be refreshing after back().
        Backend.waitUntil { Screens.texts(list).contains(row) }
        Jobs.click(list, row)
        return Jobs.next(list)
    }

    /** Submits again on a reopened order: the screen's own code finds no stage of the caller left, sends nothing
     *  and stays open. */
    private fun submitsNothing(screen: Activity) {
        // Clearing toasts first lets assertEquals(null, toast()) prove that the repeat submit
        // raised no message at all, neither a prompt nor 操作成功.
        ShadowToast.reset()
        Jobs.click(screen, "提交")
        clickDialog("确定")
        Jobs.settle()
        // The screen staying open is half the proof; callers add a record read showing that the
        // new text never reached the backend.
        assertTrue(!screen.isFinishing)
        assertEquals(null, toast())
    }

    /**
     * The trailing space means startsWith(now()) must match the whole date followed by the time,
     * so only the clock part of a saved time goes unchecked.
     */
    private fun now() = Jobs.today() + " "

    @Test
    fun reworkRiskTechnologyReview() {
        // The second order, FG20240502, is checked later to still be listed after the first one is
        // decided.
        val (list, check) = open("返工风险评估单", "FG20240501")
        Backend.waitUntil { Screens.texts(check).contains("搓丝后尺寸超差") }
        // The screen checks txtThis before txtOther, so each incomplete submit yields exactly one
        // prompt, in that order.
        Jobs.click(check, "提交")
        assertEquals("请输入处理意见(已识别)", toast())
        text(check, R.id.txtThis, "按预控措施执行")
        Jobs.click(check, "提交")
        assertEquals("请输入处理意见(其他)", toast())
        text(check, R.id.txtOther, "无其他风险")
        submit(check)
        assertEquals("操作成功", toast())
        // RESULT_OK is the code that back() passes on to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        back(list, check)
        assertTrue(Screens.texts(list).contains("FG20240502"))
        // the decision lands in the technology stage (technologyResultThis/Other, technologyName, technologyDate)
        val again = reopen(list, "FG20240501")
        // Nine texts cover the heading, two opinion label/value pairs, the reviewer pair, the time
        // label and the time value; the time is dropped from the exact comparison and checked by
        // date prefix instead.
        val shown = stage(again, "技术部评审", 9)
        assertEquals(listOf("技术部评审", "处理意见(已识别)：", "按预控措施执行", "处理意见(其他)：", "无其他风险", "评审人：", "张管理",
            "评审时间："), shown.dropLast(1))
        assertTrue(shown.last(), shown.last().startsWith(now()))
        // New opinions typed on the decided order must not be sent: submitsNothing sees no toast
        // and no finish, and the record read shows that 再次评审 was never stored.
        text(again, R.id.txtThis, "再次评审")
        text(again, R.id.txtOther, "无")
        submitsNothing(again)
        assertTrue(!record("/mtpdames/reworkrisk/getOrderById", "id" to "1").contains("再次评审"))
    }

    @Test
    fun reportChangesTechnologyApprovalNotifiesThePresident() {
        val (list, check) = open("报告更改审批单", "硬度检测报告")
        Backend.waitUntil { Screens.texts(check).contains("客户名称填写错误") }
        Jobs.click(check, "提交")
        // The conclusion can only be picked from the dialog that opens on tapping 审核结论; with none
        // picked, the submit stops at the prompt.
        assertEquals("请选择审核结论", toast())
        Jobs.click(check, "审核结论")
        clickDialog("同意")
        submit(check)
        assertEquals("操作成功", toast())
        // Approval sends a notice titled 报告更改审批; its userIds must be exactly 2001, and the JSON
        // must also carry the report number SY-2024-0612.
        val notice = record("/home/notice/findSent", "title" to "报告更改审批")
        assertTrue(notice, notice.contains("\"userIds\":\"2001\"") && notice.contains("SY-2024-0612"))
        // the decision lands in the technology stage (technologyResult, technologyMan, technologyDate)
        back(list, check)
        val again = reopen(list, "硬度检测报告")
        // Seven texts: the heading, the opinion pair, the reviewer pair, the time label and the
        // time value.
        val shown = stage(again, "技术部意见", 7)
        assertEquals(listOf("技术部意见", "审核意见：", "同意", "审核人：", "张管理", "审核时间："), shown.dropLast(1))
        assertTrue(shown.last(), shown.last().startsWith(now()))
        // Choosing 不同意 on the already decided order must also leave the stored record unchanged.
        Jobs.click(again, "审核结论")
        clickDialog("不同意")
        submitsNothing(again)
        assertTrue(!record("/mtpdames/reportChanges/getById", "id" to "1").contains("不同意"))
    }

    @Test
    fun reservationRejectNeedsAReason() {
        val (_, check) = open("装卸货预约审核", "顺丰物流")
        Backend.waitUntil { Screens.texts(check).contains("粤B12345") }
        Jobs.click(check, "提交")
        assertEquals("请选择审核结论", toast())
        Jobs.click(check, "审核结论")
        // Picking 不同意 makes a reason mandatory; the field is cleared first so the prompt is
        // reached whatever it held.
        clickDialog("不同意")
        text(check, R.id.txtOpinion, "")
        Jobs.click(check, "提交")
        assertEquals("请输入不同意原因", toast())
        text(check, R.id.txtOpinion, "当天月台已满")
        submit(check)
        assertEquals("操作成功", toast())
        // its screens show no decision: the order holds it as checkResult/checkDescribe/checkMan/checkDate
        val saved = record("/friend/reservation/getById", "id" to "1")
        // The stored reservation must hold the conclusion, the reason, the reviewer and today's
        // date in its check fields, and no plain result key.
        assertTrue(saved, saved.contains("\"checkResult\":\"不同意\"") && saved.contains("\"checkDescribe\":\"当天月台已满\"") &&
            saved.contains("\"checkMan\":\"张管理\"") && saved.contains("\"checkDate\":\"" + now()) && !saved.contains("\"result\""))
    }

    @Test
    fun complaintShowsItsDetailsAndPicture() {
        val (_, info) = open("客户投诉问题", "KS20240701")
        Backend.waitUntil { Screens.texts(info).contains("装配时螺纹拧不进") }
        // The detail screen shows the customer, the part name and the quantity along with the
        // problem text.
        assertTrue(Screens.texts(info).containsAll(listOf("一汽大众", "六角法兰螺栓", "35")))
        Jobs.click(info, "问题图片：")
        // nextStartedActivity yields the intent that the tap started without running it; the
        // preview is then built from that same intent, so its banner is fed only by the picUrls
        // extra.
        val preview = shadowOf(info).nextStartedActivity
        assertEquals(PicPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(arrayListOf("/upload/ks1.jpg"), preview.getStringArrayListExtra("picUrls"))
        val pictures = Robolectric.buildActivity(PicPreviewActivity::class.java, preview).setup().get()
        // One picture URL gives a realCount of 1.
        assertEquals(1, pictures.findViewById<Banner<*, *>>(R.id.banner).realCount)
    }

    @Test
    fun labUndetectableItemNeedsAnOpinion() {
        val (_, check) = open("实验室无法检测项目审核", "金相检验报告")
        Backend.waitUntil { Screens.texts(check).contains("金相显微镜送修") }
        Jobs.click(check, "提交")
        // Here the opinion text alone is required; no conclusion dialog is involved.
        assertEquals("请输入审核意见", toast())
        text(check, R.id.txtOpinion, "同意委外检测")
        submit(check)
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        // The checker id 1001, the checker name and today's date are stored alongside the opinion.
        val saved = record("/mtpdames/undetectableCheck/getById", "id" to "1")
        assertTrue(saved, saved.contains("\"checkResult\":\"同意委外检测\"") && saved.contains("\"checkerId\":\"1001\"") &&
            saved.contains("\"checkerName\":\"张管理\"") && saved.contains("\"checkDatetime\":\"" + now()))
    }

    @Test
    fun entrustSampleApproval() {
        val (_, check) = open("委托三方检测审核", "WT20240901")
        Backend.waitUntil { Screens.texts(check).contains("氢脆试验") }
        Jobs.click(check, "提交")
        assertEquals("请选择审核结论", toast())
        Jobs.click(check, "审核结论")
        clickDialog("同意")
        submit(check)
        assertEquals("操作成功", toast())
        // With no text typed, the 同意 conclusion fills both checkResult and checkOpinion.
        val saved = record("/mtpdames/entrustSampleCheck/getById", "id" to "1")
        assertTrue(saved, saved.contains("\"checkResult\":\"同意\"") && saved.contains("\"checkOpinion\":\"同意\"") &&
            saved.contains("\"checkMan\":\"张管理\"") &&
            saved.contains("\"checkDatetime\":\"" + now()))
    }

    @Test
    fun initialObjectQualityReviewNotifiesTheOtherDepartments() {
        val (list, check) = open("初物联络单", "CW20241001")
        Backend.waitUntil { Screens.texts(check).contains("线材由宝钢改为沙钢") }
        Jobs.click(check, "提交")
        assertEquals("请选择审核结论", toast())
        Jobs.click(check, "审核结论")
        clickDialog("同意")
        // txtQuery holds the initial-object quantity; clearing it makes 请输入初物数量 the next prompt
        // once the conclusion check passes.
        text(check, R.id.txtQuery, "")
        Jobs.click(check, "提交")
        assertEquals("请输入初物数量", toast())
        text(check, R.id.txtQuery, "500")
        submit(check)
        // Success is confirmed first, so the later absence of the four-recipient list in the
        // notice log means no such notice was sent, rather than that the submit failed.
        assertEquals("操作成功", toast())
        // only the owning production department's approval asks the other departments for their review
        assertFalse(record("/home/notice/findSent", "title" to "初物联络单").contains("2001,1001,2001,2001"))
        // the decision lands in the quality stage (massResult/Opinion/Name/Date, massCheck); reopened, it is his to revoke
        back(list, check)
        val again = reopen(list, "CW20241001")
        // Eleven texts: eight fixed ones, then the time value at index 8, the confirmation label
        // at 9, and at 10 a text checked by prefix because more may follow 初物数量：500.
        val shown = stage(again, "质量部评审", 11)
        assertEquals(listOf("质量部评审", "质量部意见：", "同意", "质量部描述：", "同意", "质量评审人：", "张管理", "质量评审时间："),
            shown.subList(0, 8))
        assertTrue(shown[8], shown[8].startsWith(now()))
        assertEquals("质量确认项目：", shown[9])
        assertTrue(shown[10], shown[10].startsWith("初物数量：500"))
        Jobs.click(again, "审核结论")
        // On a decided order, the conclusion dialog offers no 同意; Jobs.find returns null on the
        // dialog's decor view, and revoking is picked instead.
        assertTrue(Jobs.find(ShadowDialog.getLatestDialog().window!!.decorView, "同意") == null)
        clickDialog("取消审核")
        submit(again)
        assertEquals("操作成功", toast())
        // revoked (doMassUnCheck): the stage is empty again and offers 同意 once more
        back(list, again)
        val third = reopen(list, "CW20241001")
        // After revoking, the production stage heading still shows while the quality stage heading
        // is gone, and 同意 can be picked again.
        Backend.waitUntil { Screens.texts(third).contains("生产部评审") }
        assertTrue(!Screens.texts(third).contains("质量部评审"))
        Jobs.click(third, "审核结论")
        clickDialog("同意")
    }

    @Test
    fun initialObjectProductionApprovalAsksTheOtherDepartments() {
        // the production reviewer has no tile for it: he comes from a notice (mthome://initialObject?orderId=2)
        Jobs.home("token-worker")
        // The list is built directly with orderId 2 after the home screen was opened with the
        // worker token; no row is tapped, and Jobs.next picks up the detail screen that the list
        // started.
        val list = Robolectric.buildActivity(InitialObjectListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InitialObjectListActivity::class.java).putExtra("orderId", "2")).setup().get()
        val check = Jobs.next(list)
        Backend.waitUntil { Screens.texts(check).contains("冲头材质变更") }
        Jobs.click(check, "审核结论")
        clickDialog("同意")
        // he holds the other departments' parts of this order too, so their choices are asked of him
        Jobs.click(check, "初物类型")
        clickDialog("内部初物")
        Jobs.click(check, "项目确认")
        clickDialog("否")
        submit(check)
        // The notice's userIds are 2001 four times over, so every department asked resolves to
        // this same user.
        assertTrue(record("/home/notice/findSent", "title" to "初物联络单").contains("2001,2001,2001,2001"))
    }

    @Test
    fun initialObjectStateCorrectionByCode() {
        val list = Jobs.tile(Jobs.home(), "初物联络单状态修正")
        // Confirming the search with no code shows 请输入编号进行查询 and leaves the dialog in place, so
        // the same dialog's field is filled and confirmed next.
        Jobs.click(list, "搜索")
        clickDialog("确定")
        assertEquals("请输入编号进行查询", toast())
        val input = ShadowDialog.getLatestDialog().findEditText()
        input.setText("CW20241002")
        clickDialog("确定")
        Backend.waitUntil { Screens.texts(list).contains("CW20241002") }
        // The search narrows the list to the matching code, so the other order disappears.
        assertTrue(!Screens.texts(list).contains("CW20241001"))
        Jobs.click(list, "CW20241002")
        val check = Jobs.next(list)
        Backend.waitUntil { Screens.texts(check).contains("冲头材质变更") }
        Jobs.click(check, "提交")
        // On this screen, 审核结论 picks the corrected state; submitting without one prompts 请选择修正状态.
        assertEquals("请选择修正状态", toast())
        Jobs.click(check, "审核结论")
        clickDialog("暂停")
        submit(check)
        assertEquals("操作成功", toast())
        back(list, check)
        val again = reopen(list, "CW20241002")
        // Four texts: the heading, the state, the time label and the time value.
        val shown = stage(again, "状态修正：", 4)
        assertEquals(listOf("状态修正：", "暂停", "状态修正时间："), shown.dropLast(1))
        assertTrue(shown.last(), shown.last().startsWith(now()))
    }

    private fun android.app.Dialog.findEditText(): EditText {
        // Idling first lets the dialog's pending work run so that its views exist; the walk is
        // depth first and returns the first EditText, and !! fails the test if the dialog has
        // none.
        ShadowLooper.idleMainLooper()
        fun walk(v: View): EditText? = when (v) {
            is EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(window!!.decorView)!!
    }
}
