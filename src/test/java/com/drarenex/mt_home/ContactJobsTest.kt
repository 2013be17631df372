/*
 * Robolectric tests that drive the app's contact and review screens against the local backend
 * server. Each test opens a module's list from the home screen, works a record screen, submits it,
 * and then checks three things: the toast, the record the server now holds, and the screen
 * reopened from the reloaded list. The server starts before and stops after every test, and rec,
 * fields and Approve.record read its stored records, so the checks don't rest on the UI alone. The
 * helpers reopen, stage and sheet wrap the steps that recur: returning to the list, reading a
 * decided part, and reading a choice sheet.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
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

@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {
    /**
     * Set in start before every test and stopped in stop after it.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /**
     * Reads a stored record by id. For example, rec("/mtpdames/cubingContact/getById", "2") asks
     * the server with the query id=2.
     */
    private fun rec(path: String, id: String = "1") = Approve.record(server, path, "id=$id")
    /**
     * Reads the record once and returns each key's string value in the order given, e.g. ["2001",
     * "李员工"] for managerId and managerMan.
     */
    private fun fields(path: String, vararg keys: String) = rec(path).let { o -> keys.map { Approve.str(o, it) } }

    /** Hands the closed check screen's result to its list (which reloads), waits until row shows rowText, opens row i again. */
    private fun reopen(list: Activity, check: Activity, rowText: String, shows: String, i: Int = 0, rowShows: String? = null): Activity {
        Approve.back(list, check, rowText)
        // The list reloads asynchronously, so when rowShows is given this waits for the new text
        // in the row; opening any sooner could hit the row's old data.
        if (rowShows != null) Backend.waitUntil { Jobs.row(list, rowText).contains(rowShows) }
        Jobs.settle()
        return Approve.open(list, shows, i)
    }

    /** Asserts the check screen's part titled header shows rows (label, value, ...), then a time label and today's time. */
    private fun stage(a: Activity, header: String, vararg rows: String) {
        val t = Screens.texts(a)
        // indexOf finds the first text equal to header; -1 fails the assertion below.
        val i = t.indexOf(header)
        assertTrue("no part $header in $t", i >= 0)
        // minOf clips the range, so a screen with too few texts fails the equality instead of
        // throwing. For example, with header at index 5 and 6 rows, indices 6 to 11 are compared
        // and the time is read at 12.
        assertEquals(rows.toList(), t.subList(i + 1, minOf(t.size, i + 1 + rows.size)))
        // getOrElse keeps a list that ends early from throwing, so the time check fails as an
        // assertion.
        assertTrue(t.toString(), t.getOrElse(i + 1 + rows.size) { "" }.startsWith(Jobs.today()))
    }

    /** The items of the sheet that tapping word opens. */
    private fun sheet(a: Activity, word: String): List<String> {
        Jobs.click(a, word)
        // The sheet is a dialog, so its texts are read from the latest dialog's decor view, not
        // from the activity.
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun sqeDeductionListOpensARecordAndDeletesOne() {
        val list = Jobs.tile(Jobs.home(), "SQE供应商扣款审核")
        Backend.waitUntil { Screens.texts(list).containsAll(listOf("宁波钢线有限公司", "嘉兴包装材料厂")) }
        Jobs.click(list, "嘉兴包装材料厂")
        val check = Jobs.next(list)
        assertEquals("2", check.intent.getStringExtra("orderId"))
        Backend.waitUntil { Screens.texts(check).containsAll(listOf("采购确认", "已通知供应商")) }
        Jobs.type(check, "审核说明", "同意扣款")
        // The first submit has no execution time set, so it must be refused with the toast checked
        // next.
        Approve.pick(check, "提交", "同意")
        assertEquals("请选择扣款执行时间", ShadowToast.getTextOfLatestToast())
        // Picking the time opens a dialog that 确定 closes; the second submit then needs its own 确定.
        Jobs.click(check, "扣款执行时间"); clickDialog("确定")
        Approve.pick(check, "提交", "同意"); clickDialog("确定")
        // A successful submit closes the check screen, which is what ends the wait.
        Backend.waitUntil { check.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The server's copy must now hold step 41 and the typed remark.
        val checked = Approve.record(server, "/api/Examine/GetDeduction", "ID=2")
        assertEquals(listOf("41", "同意扣款"), listOf("iOptId", "cRemark").map { Approve.str(checked, it) })
        val fresh = Approve.list(Jobs.home(), "SQE供应商扣款审核", "嘉兴包装材料厂") // reopened: 财务审核 was its last step
        val row = Jobs.row(fresh, "嘉兴包装材料厂")
        assertTrue(row.toString(), row.containsAll(listOf("结束", "已完成")))
        val again = Approve.open(fresh, "已完成", 1)
        val shown = Screens.texts(again)
        assertTrue(shown.toString(), shown.containsAll(listOf("当前流程名称：", "结束")) && Jobs.find(again.findViewById(R.id.topbar), "提交") == null)
        assertTrue(shown.toString(), shown[shown.indexOf("扣款执行时间：") + 1].startsWith(Jobs.today()))
        assertTrue(shown.toString(), shown.containsAll(listOf("财务审核", "同意扣款"))) // his step's row in the order's log
        // Closes the reopened screen so the original list is on top again for the delete.
        again.finish()
        Jobs.click(list, "删除")
        clickDialog("确定")
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // The deleted row is 宁波钢线有限公司's; the other supplier stays.
        assertFalse(Screens.texts(list).contains("宁波钢线有限公司"))
    }

    @Test
    fun sqeDeductionAddedWithSupplierTypeAndPhoto() {
        val list = Approve.list(Jobs.home(), "SQE供应商扣款审核", "宁波钢线有限公司")
        Jobs.click(list, "新增")
        val add = Jobs.next(list)
        Backend.waitUntil { Screens.texts(add).contains("提交") }
        // The prompts come in field order: the supplier first, then, once supplier, type and
        // amount are filled, the photo.
        assertEquals("请选择供应商", Approve.prompt(add))
        // The supplier is found by typing a search word into the dialog and tapping the match.
        Jobs.click(add, "供应商"); EquipmentJobsTest.input("无锡"); clickDialog("无锡钢丝制品厂")
        Approve.pick(add, "扣款类型", "质量扣款")
        Jobs.type(add, "扣款金额", "800")
        assertEquals("请上传图片", Approve.prompt(add))
        // Adapter position 0 of the photo grid is tapped to add a picture, and the album choice
        // follows.
        add.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        clickDialog("从相册里选择")
        // The picker's answer is faked with the photoUris extra holding one local PNG's URI.
        EquipmentJobsTest.answer(add, Intent().putStringArrayListExtra("photoUris", arrayListOf(Uri.fromFile(EquipmentJobsTest.pngFile()).toString())))
        Approve.submit(add)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The new record is found by its supplier id, 13. The amount comes back as "800.0", and
        // the record is placed at step 11, SQE确认.
        val added = Approve.record(server, "/api/Examine/GetDeductionList", "iSupplierID=13")
        assertEquals(listOf("800.0", "1", "11", "SQE确认"), listOf("dAmount", "iDictId", "iOptId", "CurrentStepName").map { Approve.str(added, it) })
        assertTrue(added["LstFile"].toString().contains("/upload/"))
        val row = Approve.back(list, add, "无锡钢丝制品厂") // the supplier's and the type's names, the filing time
        assertTrue(row.toString(), row.contains("质量扣款") && row.any { it.contains(Jobs.today()) })
    }

    @Test
    fun workContactSectionApprovesAndNamesTheConfirmer() {
        val list = Approve.list(Jobs.home(), "工作联络单", "冷镦二线停机检修", "包装线换型")
        val check = Approve.open(list, "提交")
        Approve.pick(check, "审核结论", "同意")
        // He names the next reviewer himself; the record check below confirms the id and name
        // stored.
        Approve.pick(check, "提交审核人", "李员工")
        Approve.submit(check)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2001", "李员工"), fields("/mtpdames/workcontact/getById", "managerId", "managerMan")) // the confirmer he chose
        val again = reopen(list, check, "冷镦二线停机检修", "核准", rowShows = "张管理") // the row names him as 核准人
        stage(again, "核准", "核准意见：", "同意", "核准描述：", "同意", "核准人：", "张管理", "核准时间：")
        val offered = sheet(again, "审核结论") // decided: he may only take it back
        assertTrue(offered.toString(), offered.contains("取消审核") && !offered.contains("同意"))
        // Taking the decision back and submitting removes the 核准 part, as the reopened screen
        // shows.
        clickDialog("取消审核")
        Approve.submit(again)
        val undone = reopen(list, again, "冷镦二线停机检修", "提交")
        assertFalse(Screens.texts(undone).contains("核准"))
        assertTrue(sheet(undone, "审核结论").containsAll(listOf("同意", "不同意")))
        // Picking 同意 here only closes the sheet; nothing is submitted.
        clickDialog("同意")

        val confirm = Approve.open(list, "同意换型", 1) // approved by 赵主任, confirmed by 张管理
        Approve.pick(confirm, "审核结论", "同意")
        Approve.submit(confirm)
        // Row 1 is 包装线换型, which reopens with its 确认 part filled.
        val confirmed = reopen(list, confirm, "包装线换型", "确认", 1)
        stage(confirmed, "确认", "确认意见：", "同意", "确认人：", "张管理", "确认时间：")
        // Once confirmed, 同意 is no longer offered.
        assertFalse(sheet(confirmed, "审核结论").contains("同意"))
    }

    @Test
    fun produceContactSectionChecks() {
        val list = Approve.list(Jobs.home(), "生产联络单", "热处理提前交付", "表面处理外协")
        val check = Approve.open(list, "B2403-16批次请热处理车间提前两天交付")
        Approve.pick(check, "审核结论", "同意")
        Approve.submit(check)
        val again = reopen(list, check, "热处理提前交付", "审核意见")
        stage(again, "审核意见", "审核人：", "张管理", "审核描述：", "同意", "审核时间：")
        // the screen sends a section check only while sectionOpinion is empty; its 提交 now goes to the contacts' managerCheck
        assertEquals("同意", fields("/mtpdames/produceContact/getById", "sectionOpinion")[0])

        val contact = Approve.open(list, "镀锌外协加急", 1) // sent on by 赵主任; 张管理 answers as its 生产部 contact
        Jobs.type(contact, "审核意见", "可安排加急")
        Approve.pick(contact, "审核结论", "同意")
        Approve.submit(contact)
        // The row shows the conclusion and the typed opinion joined by a space.
        val answered = reopen(list, contact, "表面处理外协", "同意 可安排加急", 1)
        val t = Screens.texts(answered)
        // The 联络人意见 part closes the screen: the contact's name, the joined opinion, then 总调度,
        // compared through to the last text.
        assertEquals(listOf("张管理", "同意 可安排加急", "总调度"), t.subList(t.indexOf("联络人意见") + 1, t.size))
        // The contact's answer is stored on the first entry of itemSubList, stamped with today's
        // time.
        val row = rec("/mtpdames/produceContact/getById", "2")["itemSubList"].asJsonArray[0].asJsonObject
        assertTrue(row.toString(), Approve.str(row, "checkDatetime").startsWith(Jobs.today()))
    }

    @Test
    fun changePointAddedWithItsPromptsThenDeleted() {
        val list = Approve.list(Jobs.home(), "车间变化点提交", "LD-05", "CS-12")
        assertTrue(Screens.texts(list).none { it == "LD-08" || it == "RC-05" }) // 赵班长's
        Jobs.click(list, "新增")
        val apply = Jobs.next(list)
        // The order is checked field by field. With no group chosen, 班组 is asked for first, and
        // tapping 变化点内容 before 4M区分 only toasts.
        assertEquals("请选择班组", Approve.prompt(apply))
        Jobs.click(apply, "变化点内容")
        assertEquals("请选择4M区分", ShadowToast.getTextOfLatestToast())
        Approve.pick(apply, "班组", "热处理三组")
        assertEquals("请输入设备号", Approve.prompt(apply))
        // The equipment number is typed straight into txtEquipment, not chosen from a sheet.
        apply.findViewById<EditText>(R.id.txtEquipment).setText("RC-03")
        Approve.pick(apply, "4M区分", "设备变化")
        Approve.pick(apply, "变化点内容", "设备大修后开机")
        Approve.submit(apply)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val added = Approve.record(server, "/home/ChangePoint/getListByApply", "equipmentCode=RC-03")
        // The server stores typeId 82 and checkLevel 2 for the chosen group and type, and 张管理 as
        // the applicant.
        assertEquals(listOf("热处理三组", "设备变化", "82", "2", "张管理"),
            listOf("groupName", "typeName", "typeId", "checkLevel", "applyMan").map { Approve.str(added, it) })
        assertTrue(Approve.back(list, apply, "RC-03").any { it.contains(Jobs.today()) }) // the filing time

        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Adapter position 1 is CS-12's row; its own delete button is tapped, not a toolbar one.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnDel).performClick()
        clickDialog("确定")
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertFalse(Screens.texts(list).contains("CS-12"))
        // The server itself is asked for record 2. The "code" field is cut out of the raw JSON
        // text, and 404 means the record is gone.
        assertEquals("404", java.net.URL("http://127.0.0.1:${server.port()}/home/ChangePoint/getById?token=token-admin&id=2")
            .readText().substringAfter("\"code\":\"").substringBefore("\""))
    }

    @Test
    fun changePointCheckedAsDone() {
        val list = Approve.list(Jobs.home(), "车间变化点审核", "LD-05", "CS-12")
        assertFalse(Screens.texts(list).contains("LD-08")) // 王经理 checks that one
        val check = Approve.open(list, "新员工上岗")
        // With no result chosen, submitting asks for one.
        assertEquals("请选择审核结果", Approve.prompt(check))
        Approve.pick(check, "审核结论", "执行完成")
        Approve.submit(check)
        val again = reopen(list, check, "LD-05", "新员工上岗")
        stage(again, "检验员审核", "审核人：", "张管理", "审核意见：", "执行完成", "审核结论：", "执行完成", "审核时间：")
        val shown = Screens.texts(again) // a one-level change point is closed by its check: no second one
        assertTrue(shown.toString(), shown.contains("执行完毕") && !shown.contains("提交"))
    }

    @Test
    fun changePointOfTwoLevelsIsCheckedByItsInspectorThenItsDirector() {
        val list = Approve.list(Jobs.home(), "车间变化点审核", "CS-12", "RC-05")
        // Row 1 is CS-12's two-level change point.
        val check = Approve.open(list, "更换搓丝板", 1)
        Approve.pick(check, "审核结论", "执行完成")
        Approve.submit(check)
        val again = reopen(list, check, "CS-12", "更换搓丝板", 1)
        stage(again, "检验员审核", "审核人：", "张管理", "审核意见：", "执行完成", "审核结论：", "执行完成", "审核时间：")
        assertTrue(Screens.texts(again).contains("未完成")) // still open for its director
        // A second check by the same user on the same record is turned away with the toast awaited
        // below.
        Approve.pick(again, "审核结论", "执行完成")
        Jobs.click(again, "提交"); clickDialog("确定")
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "当前无需你审核" } // his stage is decided
        // Row 2, RC-05, is one he checks as its director.
        val director = Approve.open(list, "网带炉更换网带", 2)
        Approve.pick(director, "审核结论", "执行完成")
        Approve.submit(director)
        val closed = reopen(list, director, "RC-05", "网带炉更换网带", 2)
        stage(closed, "车间主任审核", "审核人：", "张管理", "审核意见：", "执行完成", "审核结论：", "执行完成", "审核时间：")
        assertTrue(Screens.texts(closed).contains("执行完毕") && !Screens.texts(closed).contains("提交"))
    }

    @Test
    fun technicalDiscussProduceCheck() {
        val list = Approve.list(Jobs.home(), "技术商议函", "JS20240301", "JS20240302")
        val check = Approve.open(list, "头部高度公差放宽至±0.3")
        // With no opinion chosen, submitting asks for one.
        assertEquals("请选择审批意见", Approve.prompt(check))
        Approve.pick(check, "审核结论", "同意")
        Approve.submit(check)
        val again = reopen(list, check, "JS20240301", "生管部意见")
        stage(again, "生管部意见", "审核意见：", "同意", "审核人：", "张管理", "审核描述：", "同意", "审核时间：")
        // After his decision, no 提交 is offered.
        assertFalse(Screens.texts(again).contains("提交"))

        val quality = Approve.open(list, "改用达克罗涂层", 1) // 张管理 is its 质量部 reviewer
        Approve.pick(quality, "审核结论", "不同意")
        Approve.submit(quality)
        val reviewed = reopen(list, quality, "JS20240302", "质量部意见", 1)
        stage(reviewed, "质量部意见", "审核意见：", "不同意", "审核人：", "张管理", "审核描述：", "不同意", "审核时间：")
        assertFalse(Screens.texts(reviewed).contains("提交"))
    }

    @Test
    fun engineeringChangeReviewerApprovesAndReviewersNotified() {
        val list = Approve.list(Jobs.home(), "工程设计变更评审", "GC20240301", "GC20240302")
        val check = Approve.open(list, "加长螺纹")
        Approve.pick(check, "审核结论", "同意")
        Approve.submit(check)
        val again = reopen(list, check, "GC20240301", "科室批准意见")
        stage(again, "科室批准意见", "科室批准结论：", "同意", "科室批准人：", "张管理", "科室批准时间：")
        assertFalse(Screens.texts(again).contains("提交"))

        val mold = Approve.open(list, "提交", 1) // approved by 赵主任; 张管理 reviews it for 模具设计
        Approve.pick(mold, "审核结论", "可行")
        Approve.submit(mold)
        val molded = reopen(list, mold, "GC20240302", "模具设计评审", 1)
        stage(molded, "模具设计评审", "模具设计评审意见：", "可行", "模具设计评审描述：", "可行", "模具设计评审人：", "张管理", "模具设计评审时间：")
        assertFalse(Screens.texts(molded).contains("提交"))

        val own = Approve.open(list, "确认", 2) // his own change, agreed by 陈总 at the end: he confirms it
        // This record's action is labelled 确认, not 提交.
        Approve.submit(own, "确认")
        val done = reopen(list, own, "GC20240303", "终审", 2)
        // The date label serves as the anchor here: the rows compared start after it, and the
        // confirmation time comes last.
        stage(done, "申请人日期：", "2024-03-05 00:00", "申请人确认：", "确认", "申请人确认日期：")
        // Once confirmed, the top bar no longer offers 确认.
        assertTrue(Jobs.find(done.findViewById(R.id.topbar), "确认") == null)
        // The notice is looked up by its link. userIds is compared as the exact stored string,
        // empty places included.
        val notice = Approve.notice(server, "mthome://engineeringDesignChangeReview?orderId=1")
        assertEquals("2001,1003,,,,,", Approve.str(notice, "userIds"))
    }

    @Test
    fun cubingContactManagerApprovesAndTheGaugerNotified() {
        val list = Approve.list(Jobs.home(), "检具联络单审批", "新品检具制作", "检具校准")
        val check = Approve.open(list, "螺纹环规")
        // With no opinion chosen, submitting asks for one.
        assertEquals("请输入审核意见", Approve.prompt(check))
        Approve.pick(check, "审核结论", "同意")
        Approve.submit(check)
        // The gauger's notice exists as soon as the submit lands, before the list is reopened.
        assertEquals("2001", Approve.str(Approve.notice(server, "mthome://cubingContact?orderId=1"), "userIds"))
        val again = reopen(list, check, "新品检具制作", "车间主任核准")
        stage(again, "车间主任核准", "审核意见：", "同意", "审核结论：", "同意", "审核人：", "张管理", "审核时间：")
        assertFalse(Screens.texts(again).contains("提交"))

        val gauge = Approve.open(list, "通止规", 1) // agreed by 赵主任; 张管理 is its gauger
        // The typed opinion is what the 审核意见 row shows after reopening.
        Jobs.type(gauge, "审核意见", "规格不符")
        Approve.pick(gauge, "审核结论", "不同意")
        Approve.submit(gauge)
        val gauged = reopen(list, gauge, "检具校准", "计量人员确认", 1)
        stage(gauged, "计量人员确认", "审核意见：", "规格不符", "审核结论：", "不同意", "审核人：", "张管理", "审核时间：")
        assertFalse(Screens.texts(gauged).contains("提交"))
        assertEquals("1", Approve.str(rec("/mtpdames/cubingContact/getById", "2"), "closed")) // a rejection ends it
    }
}
