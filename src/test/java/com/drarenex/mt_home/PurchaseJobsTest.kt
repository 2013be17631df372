/*
 * Approve gathers the steps shared by approval tests, and PurchaseJobsTest walks each
 * purchase-side approval screen through one decision with them. A test opens a list from a home
 * tile and waits for the expected order numbers. It then opens a row's check screen, picks a
 * conclusion and maybe a next approver from sheets, and confirms submission. Finally it hands the
 * result back, reopens the same row to check the recorded stage and that no second 提交 is offered,
 * and reads records and notices as JSON over HTTP to confirm what was stored and who was notified.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

/** Steps of the list -> check screens: open a row, pick from a sheet, submit, read the stand-in. */
object Approve {
    /**
     * main must be a MainActivity, or the cast fails. The wait ends only when every given code
     * shows, and otherwise fails naming what the list shows.
     */
    fun list(main: Activity, tile: String, vararg codes: String): Activity {
        val list = Jobs.tile(main as com.drarenex.mt_home.mvp.view.MainActivity, tile)
        shows(list) { Screens.texts(list).containsAll(codes.toList()) }
        return list
    }

    /** Waits for cond; a timeout names what the screen shows instead. */
    private fun shows(a: Activity, cond: () -> Boolean) = try { Backend.waitUntil(cond) } catch (e: IllegalStateException) {
        throw AssertionError(a.javaClass.simpleName + " shows " + Screens.texts(a) + " toast " + ShadowToast.getTextOfLatestToast())
    }

    /** Clicks row i of the screen's list (its item view or the first clickable view in it). */
    fun row(a: Activity, i: Int = 0): Activity {
        // Assumes every list screen holds its rows in a RecyclerView with the id recyclerView.
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // A holder for position i exists only once the adapter has bound that row, so the wait
        // ends there.
        Backend.waitUntil { Screens.texts(a); rv.findViewHolderForAdapterPosition(i) != null }
        // Uses the item view if it has a click listener, otherwise the first descendant with one
        // found depth first, so rows whose click sits on an inner view still open.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(rv.findViewHolderForAdapterPosition(i)!!.itemView)!!.performClick()
        // Jobs.next returns the screen that the click started.
        return Jobs.next(a)
    }

    /** Opens row i and waits until the check screen shows text. */
    fun open(list: Activity, text: String, i: Int = 0): Activity {
        val check = row(list, i)
        // Waiting for text makes sure the check screen has loaded its order before any pick.
        shows(check) { Screens.texts(check).contains(text) }
        return check
    }

    /** Taps what a person sees showing word (its value or hint), waits for the sheet (or dialog) that offers item, and picks it. */
    fun pick(a: Activity, word: String, item: String) {
        Jobs.click(a, word)
        // Sheets are often filled from the backend, so the click waits until the item is shown in
        // a visible dialog.
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && Jobs.find(it.window!!.decorView, item) != null } == true }
        clickDialog(item)
    }

    /** Taps the title bar action, confirms, waits until the screen closes. */
    fun submit(a: Activity, action: String = "提交") {
        Jobs.click(a, action)
        // The action opens a confirmation first; the screen finishing is the sign that the request
        // succeeded.
        clickDialog("确定")
        Backend.waitUntil { a.isFinishing }
    }

    /** Hands the closed screen's result to the list that started it; waits until the list shows text and returns its row. */
    fun back(list: Activity, child: Activity, text: String): List<String> {
        org.robolectric.Shadows.shadowOf(list).receiveResult(child.intent, org.robolectric.Shadows.shadowOf(child).resultCode,
            org.robolectric.Shadows.shadowOf(child).resultIntent)
        shows(list) { Screens.texts(list).contains(text) }
        return Jobs.row(list, text)
    }

    /** Hands the decided screen's result to its list, reopens row i there and waits until the screen shows header. */
    fun reopen(list: Activity, done: Activity, header: String, i: Int = 0): Activity {
        org.robolectric.Shadows.shadowOf(list).receiveResult(done.intent, org.robolectric.Shadows.shadowOf(done).resultCode,
            org.robolectric.Shadows.shadowOf(done).resultIntent)
        // settle lets the list reload with the decision before the row is opened again.
        Jobs.settle()
        return open(list, header, i)
    }

    /** The texts a screen shows under a stage's header: the header and the n texts after it. */
    fun stage(a: Activity, header: String, n: Int): List<String> = Screens.texts(a).dropWhile { it != header }.take(n + 1)

    /** Taps the title bar action and returns the prompt it shows (nothing sent). */
    fun prompt(a: Activity, action: String = "提交"): String? {
        // Resetting first makes the result null when no prompt appears, instead of an older toast.
        ShadowToast.reset()
        Jobs.click(a, action)
        return ShadowToast.getTextOfLatestToast()
    }

    /** A record of the stand-in, read over HTTP as the app does. */
    fun record(server: BackendServer, path: String, query: String): JsonObject {
        // Only each value after its first = is URL-encoded, so a value holding ? or = is sent
        // intact: k=a?b=1 becomes k=a%3Fb%3D1. A value holding & would be split apart.
        val q = query.split("&").joinToString("&") { kv -> kv.substringBefore("=") + "=" + URLEncoder.encode(kv.substringAfter("="), "UTF-8") }
        val text = URL("http://127.0.0.1:${server.port()}$path?token=token-admin&$q").readText()
        val body = JsonParser.parseString(text).asJsonObject["body"]
        // A list body yields its last element, the latest record, and an object body is returned
        // as it is.
        return if (body.isJsonArray) body.asJsonArray.last().asJsonObject else body.asJsonObject
    }

    /** The notice the stand-in keeps for an app address. */
    fun notice(server: BackendServer, url: String) = record(server, "/home/notice/getNoticeList", "url=$url")

    /**
     * An absent key reads as an empty string, which the tests compare against for unset fields.
     */
    fun str(o: JsonObject, k: String): String = o[k]?.asString ?: ""
}

@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /**
     * Reads a record by id, the first order by default.
     */
    private fun rec(path: String, id: String = "1") = Approve.record(server, path, "id=$id")

    /** The reopened screen shows the stage under header: its labels and values as given, then its time (today). */
    private fun decided(a: Activity, header: String, vararg shown: String) {
        // Asks for one text more than shown, so the list is the header, the given labels and
        // values, then the time, which is checked apart after dropLast.
        val texts = Approve.stage(a, header, shown.size + 1)
        assertEquals(listOf(header) + shown, texts.dropLast(1))
        assertTrue(texts.toString(), texts.last().startsWith(Jobs.today()))
    }

    /** The screen offers no second decision: no 提交 in its title bar. */
    private fun undecidable(a: Activity) = assertFalse(Screens.texts(a).toString(), Screens.texts(a).contains("提交"))

    @Test
    fun applyPurchaseApprovedAndTheChosenManagerNotified() {
        val list = Approve.list(Jobs.home(), "请购单审批", "QG20240301", "QG20240302")
        // Waiting for 提交 ensures the opened order still accepts a decision.
        val check = Approve.open(list, "提交")
        Approve.pick(check, "审核结论", "同意")
        Approve.pick(check, "提交审核人", "李员工")
        Approve.submit(check)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val again = Approve.reopen(list, check, "核准意见")
        decided(again, "核准意见", "核准意见：", "同意", "核准说明：", "同意", "核准人：", "张管理", "核准时间：")
        undecidable(again)
        val order = rec("/mtpdames/applyPurchase/getOrderById")
        // The chosen next approver is stored as the manager, while result stays empty because the
        // order is not yet finished.
        assertEquals(listOf("2001", "李员工", ""), listOf("managerId", "managerMan", "result").map { Approve.str(order, it) })
        val notice = Approve.notice(server, "mthome://applyPurchase?orderId=1")
        // The notice for this order goes only to the chosen approver's id.
        assertEquals("2001", Approve.str(notice, "userIds"))
        assertEquals("请购单", Approve.str(notice, "title"))
    }

    @Test
    fun procurementContractDeptManagerApproves() {
        val list = Approve.list(Jobs.home(), "采购订单审批", "HT-2024-0156", "HT-2024-0161")
        val check = Approve.open(list, "HT-2024-0156")
        Approve.pick(check, "审核结论", "同意")
        Approve.pick(check, "提交审核人", "王经理")
        Approve.submit(check)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // the screen offers 提交 to every 科室主管 (its user type), whatever the order's stage
        decided(Approve.reopen(list, check, "科室主管"), "科室主管", "审核人：", "张管理", "审核意见：", "同意", "审核描述：", "同意", "审核时间：")
        val order = rec("/mtpdames/procurementContract/getById")
        // At this screen the chosen approver is stored in the workshop supervisor fields.
        assertEquals(listOf("1002", "王经理"), listOf("workShopSuperId", "workShopSuperName").map { Approve.str(order, it) })
    }

    @Test
    fun specialPurchaseSectionApproves() {
        val list = Approve.list(Jobs.home(), "特采审批", "TC20240301", "TC20240302")
        val check = Approve.open(list, "提交")
        // A conditional approval still needs a next approver, as the prompt below shows.
        Approve.pick(check, "审核结论", "有条件同意")
        assertEquals("请选择提交审批人", Approve.prompt(check)) // a conditional approval hands on too
        Approve.pick(check, "提交审核人", "王经理")
        Approve.submit(check)
        val again = Approve.reopen(list, check, "一级审批意见")
        decided(again, "一级审批意见", "审批意见：", "有条件同意", "审批意见说明：", "有条件同意", "审批人：", "张管理", "审批时间：")
        undecidable(again)
        assertEquals("1002", Approve.str(rec("/mtpdames/specialPurchaseOrder/getOrderById"), "managerId"))
    }

    @Test
    fun productExceptionTransferSectionApproves() {
        val list = Approve.list(Jobs.home(), "例外转序审核", "LW20240301", "LW20240302")
        val check = Approve.open(list, "首检未完成急需转序")
        Approve.pick(check, "审核结论", "同意")
        // This screen labels its next-approver field differently, so pick taps that label.
        Approve.pick(check, "提交审核经理", "李员工")
        Approve.submit(check)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val again = Approve.reopen(list, check, "科长审核意见")
        decided(again, "科长审核意见", "审核意见：", "同意", "审核结论：", "同意", "审核人：", "张管理", "审核时间：")
        undecidable(again)
        assertEquals("2001", Approve.str(rec("/mtpdames/productExceptionTransferOrder/getOrderById"), "managerId"))
    }

    @Test
    fun materialSubstitutionSectionRejects() {
        val list = Approve.list(Jobs.home(), "材料代用", "DY20240301", "DY20240302")
        val check = Approve.open(list, "提交")
        Approve.pick(check, "审核结论", "不同意")
        // A rejection is submitted without choosing any next approver.
        Approve.submit(check)
        val again = Approve.reopen(list, check, "审核意见")
        decided(again, "审核意见", "审核描述：", "不同意", "审核意见：", "不同意", "审核人：", "张管理", "审核时间：")
        undecidable(again)
        val order = rec("/mtpdames/materSubstitution/getById")
        // The rejection is stored as the final result, and managerId 0 shows that no next approver
        // was set.
        assertEquals(listOf("不同意", "0"), listOf("result", "managerId").map { Approve.str(order, it) })
    }

    @Test
    fun materialSubstitutionPresidentAgreesAndTheNoteListIsNotified() {
        val list = Approve.list(Jobs.home(), "材料代用", "DY20240303")
        // Row 2 is the order at the final stage, where agreeing needs no next approver.
        val check = Approve.open(list, "提交", 2)
        Approve.pick(check, "审核结论", "同意")
        Approve.submit(check)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val again = Approve.reopen(list, check, "批准意见", 2)
        decided(again, "批准意见", "审核描述：", "同意", "审核意见：", "同意", "审核人：", "张管理", "审核时间：")
        undecidable(again)
        assertEquals("同意", Approve.str(rec("/mtpdames/materSubstitution/getById", "3"), "result"))
        // Agreeing at the last stage notifies the two ids in the order's note list, joined by a
        // comma.
        assertEquals("3004,3005", Approve.str(Approve.notice(server, "mthome://materSubstitution?orderId=3"), "userIds"))
    }

    @Test
    fun instructionManagerPassesAndTheLiableAreNotified() {
        val list = Approve.list(Jobs.home(), "快件指令单", "KJ20240301", "KJ20240302")
        val check = Approve.open(list, "KJ20240301")
        Approve.pick(check, "审核结论", "通过")
        // A pass at this stage is submitted with no next approver.
        Approve.submit(check)
        val again = Approve.reopen(list, check, "审核信息")
        // This stage has two label/value pairs and no time, so its texts are compared directly
        // instead of through decided.
        assertEquals(listOf("审核信息", "审核意见：", "通过", "审核人：", "张管理"), Approve.stage(again, "审核信息", 4))
        undecidable(again)
        assertEquals("1001", Approve.str(rec("/excel/instruction/getOrderById"), "checkId"))
        assertEquals("2001,3006", Approve.str(Approve.notice(server, "mthome://instructionFinish?orderId=1"), "userIds"))
    }

    @Test
    fun instructionLiablePersonNamesHisItemsGroupLeader() {
        val list = Approve.list(Jobs.home(), "快件指令单", "KJ20240303")
        val check = Approve.open(list, "搓丝", 2)
        // Tapping the caller's own item opens the group-leader sheet, and the choice is then
        // confirmed.
        Jobs.click(check, "张管理") // his item
        clickDialog("蒋组长"); clickDialog("确定")
        Backend.waitUntil { check.isFinishing }
        val again = Approve.reopen(list, check, "搓丝", 2)
        // The caller's row on the reopened order shows the chosen leader.
        assertTrue(Screens.texts(again).toString(), Jobs.row(again, "张管理").contains("蒋组长"))
    }

    @Test
    fun instructionFinishConfirmed() {
        val list = Approve.list(Jobs.home(), "快件单确认", "KJ20240301", "KJ20240302")
        val check = Approve.open(list, "KJ20240301")
        // The confirmation screen submits with no conclusion, and the confirming user's id is
        // stored on the order.
        Approve.submit(check)
        assertEquals("1001", Approve.str(rec("/excel/instruction/getOrderById"), "userId"))
    }

    @Test
    fun exceedPlanNeedsARiskFlagThenSectionApproves() {
        val list = Approve.list(Jobs.home(), "超计划审批单", "CJ20240301", "CJ20240302")
        val check = Approve.open(list, "LS-M8")
        // With nothing chosen, the opinion prompt comes first; once a conclusion fills it, the
        // missing risk flag is reported.
        assertEquals("请输入审核意见", Approve.prompt(check))
        Approve.pick(check, "审核结论", "同意")
        assertEquals("选择风险标识", Approve.prompt(check))
        val rv = check.findViewById<RecyclerView>(R.id.recyclerView)
        // The item row is found by its contents, because its position in the list is not fixed.
        val pos = (0 until rv.adapter!!.itemCount).first { p ->
            rv.findViewHolderForAdapterPosition(p)?.itemView?.let { Screens.texts(it).contains("LS-M8") } == true
        }
        // Clicking the item opens the risk sheet for that item.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        clickDialog("中风险")
        Approve.submit(check)
        // the screen always offers 提交; its doCheck sends nothing once the caller's stage holds a result
        val again = Approve.reopen(list, check, "审核情况")
        decided(again, "审核情况", "审核意见：", "同意", "审核结论：", "同意", "审核人：", "张管理", "审核时间：")
        assertTrue(Jobs.row(again, "LS-M8").contains("中风险")) // the item keeps its risk flag
        val order = rec("/mtpdames/exceedPlan/getOrderById")
        // The risk flag is stored in option1 and the item's code in option2.
        assertEquals(listOf("中风险", "LS-M8"), listOf("option1", "option2").map { Approve.str(order, it) })
    }

    @Test
    fun outsourceChecked() {
        val list = Approve.list(Jobs.home(), "冷镦外购审批", "WG20240301", "WG20240302")
        val check = Approve.open(list, "M20高强度螺栓坯")
        assertEquals("请选择审核结论", Approve.prompt(check))
        Approve.pick(check, "审核结论", "不同意")
        Approve.submit(check)
        assertEquals("不同意", Approve.str(rec("/excel/outsourceCheck/getOutsourceById"), "sectionResult"))
    }

    @Test
    fun checkScreensPromptForMissingResultOpinionOrNextApprover() {
        val main = Jobs.home()
        val apply = Approve.open(Approve.list(main, "请购单审批", "QG20240301"), "提交")
        assertEquals("请选择审批意见", Approve.prompt(apply))
        Approve.pick(apply, "审核结论", "同意")
        assertEquals("请选择提交审批人", Approve.prompt(apply))
        val et = Approve.open(Approve.list(main, "例外转序审核", "LW20240301"), "首检未完成急需转序")
        assertEquals("请输入审核意见", Approve.prompt(et))
        // The prompts above sent nothing: the first order's sectionResult is still empty.
        assertTrue(Approve.str(rec("/mtpdames/applyPurchase/getOrderById"), "sectionResult").isEmpty())
    }
}
