/*
 * Drives the repair-report, risk-assessment and heat-treatment safety-check screens under
 * Robolectric against a local BackendServer, and reads back what they saved through record().
 * list() opens a tile as the user of a given token and waits for a known row. open() and back()
 * move to a row's screen and return its result by hand. rowView reaches the buttons inside list
 * rows, and input fills the latest input dialog. Other tests also check who may act: delete
 * buttons that do nothing, and screens shown without their submit or opinion fields.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drarenex.mt_home.mvp.view.RepairReportRecordListActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

/** Repair reports, risk assessment and heat-treatment safety checks. */
@RunWith(RobolectricTestRunner::class)
class RepairSafetyJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /** The stand-in's answer to a read, as JSON text, straight from it. */
    private fun record(path: String, vararg q: Pair<String, String>) =
        URL("http://127.0.0.1:${server.port()}$path?token=token-admin" +
            q.joinToString("") { "&" + it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The token picks the user who logs in: "token-tech" opens the lists as a different user than
     * the default "token-admin".
     */
    private fun list(tile: String, row: String, token: String = "token-admin"): Activity {
        val list = Jobs.tile(Jobs.home(token), tile)
        Backend.waitUntil { Screens.texts(list).contains(row) }
        return list
    }

    private fun open(list: Activity, text: String): Activity {
        Jobs.click(list, text)
        return Jobs.next(list)
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private fun back(from: Activity, screen: Activity) {
        shadowOf(from).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        Jobs.settle()
    }

    /** Types text into the input dialog shown last and confirms it. */
    private fun input(text: String) {
        // Idles the main looper first, so the dialog opened by the last click is showing before
        // its input is looked up.
        ShadowLooper.idleMainLooper()
        fun walk(v: View): EditText? = when (v) {
            is EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText(text)
        clickDialog("确定")
    }

    /**
     * Sets the text directly, so no key events or input filters run.
     */
    private fun text(activity: Activity, id: Int, value: String) =
        activity.findViewById<EditText>(id).setText(value)

    /** The view id inside the list row at position. */
    private fun rowView(list: Activity, position: Int, id: Int): View {
        // Screens.texts is called first; findViewHolderForAdapterPosition is null for a row that
        // is not laid out, and the !! then fails.
        Screens.texts(list)
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun repairReportNewReportNotifiesTheRepairer() {
        val list = list("设备报修", "送料不到位")
        Jobs.click(list, "新增")
        val edit = Jobs.next(list)
        Backend.waitUntil { Screens.texts(edit).contains("操作") }
        // Typing filters the choices, and the match is then picked from the dialog that follows.
        Jobs.click(edit, "车间"); input("冷镦"); clickDialog("冷镦车间")
        Jobs.click(edit, "设备"); input("LD"); clickDialog("LD-06 多工位冷镦机")
        Jobs.click(edit, "故障现象")
        input("主轴异响")
        Jobs.click(edit, "操作")
        // The option names the next step and the person it goes to.
        clickDialog("提交报修  李员工")
        clickDialog("确定")
        Backend.waitUntil { edit.isFinishing }
        back(list, edit)
        Backend.waitUntil { Screens.texts(list).contains("主轴异响") }
        val row = Jobs.row(list, "主轴异响") // as the stored rows: workshop, equipment, first state, time
        assertTrue(row.toString(), row.containsAll(listOf("冷镦车间", "LD-06 多工位冷镦机", "待研判")) && row.any { it.contains(Jobs.today()) })
        val notice = record("/home/notice/findSent", "title" to "设备报修")
        // The notice goes to the chosen repairer's id and carries the workshop, equipment and
        // fault.
        assertTrue(notice, notice.contains("\"userIds\":\"2001\"") && notice.contains("车间：冷镦车间，设备号：LD-06 多工位冷镦机，故障现象：主轴异响"))
        val saved = record("/api/Repair/GetRepairList", "cSymptom" to "主轴异响")
        // The equipment is stored by its id, iEquipmentId 52.
        assertTrue(saved.contains("\"iEquipmentId\":52"))
        val id = JsonParser.parseString(saved).asJsonObject["body"].asJsonArray[0].asJsonObject["ID"].asString // the notice opens the new report
        // The notice's link holds the new report's ID, taken from the first row of the saved list.
        assertTrue(notice, notice.contains("mthome://repair?orderId=$id\""))
    }

    @Test
    fun repairReportRecordsPartsAndFinishing() {
        val list = list("设备报修", "送料不到位")
        val edit = open(list, "送料不到位")
        Backend.waitUntil { Screens.texts(edit).contains("送料轮") }
        Jobs.click(edit, "设备维修操作记录")
        val records = Jobs.next(edit)
        assertEquals(RepairReportRecordListActivity::class.java, records.javaClass)
        Backend.waitUntil { Screens.texts(records).containsAll(listOf("派工", "张管理")) }
        // The parts screen is opened from edit while the records screen is also open, and
        // Jobs.next takes the activity that edit started last.
        Jobs.click(edit, "更换配件")
        val parts = Jobs.next(edit)
        Jobs.click(parts, "确定")
        // The fields are checked in order: name first, then quantity; spec and unit are not
        // required.
        assertEquals("请输入配件名称", toast())
        text(parts, R.id.txtName, "送料夹钳")
        text(parts, R.id.txtSpecifications, "LD-05用")
        Jobs.click(parts, "确定")
        assertEquals("请输入配件数量", toast())
        text(parts, R.id.txtNums, "1")
        text(parts, R.id.txtUnit, "套")
        Jobs.click(parts, "确定")
        assertTrue(parts.isFinishing)
        back(edit, parts)
        assertTrue(Screens.texts(edit).contains("送料夹钳"))
        Jobs.click(edit, "操作")
        clickDialog("维修完成  李员工")
        clickDialog("确定")
        Backend.waitUntil { edit.isFinishing }
        val saved = record("/api/Repair/GetRepair", "ID" to "1")
        // Finishing the repair stores iOptId 31 with the report and keeps the new part.
        assertTrue(saved, saved.contains("\"iOptId\":31") && saved.contains("送料夹钳"))
        back(list, edit) // the order moved on to the workshop's review: his repair part is done
        Backend.waitUntil { Jobs.row(list, "送料不到位").contains("待车间审核") }
        val again = open(list, "送料不到位")
        Backend.waitUntil { Screens.texts(again).contains("送料夹钳") }
        val shown = Screens.texts(again)
        // Once the repair is done, the parts and operation buttons are gone for this user.
        assertTrue(shown.toString(), !shown.contains("更换配件") && !shown.contains("操作"))
        Jobs.click(again, "设备维修操作记录") // his step's row in the order's log
        val log = Jobs.next(again)
        Backend.waitUntil { Screens.texts(log).contains("维修完成") }
        val row = Jobs.row(log, "维修完成")
        assertTrue(row.toString(), row.containsAll(listOf("维修", "张管理")) && row.any { it.startsWith(Jobs.today()) })
    }

    @Test
    fun repairReportDeleteOnlyBeforeRepairStarts() {
        val list = list("设备报修", "炉温波动大")
        val shown = ShadowDialog.getLatestDialog()
        rowView(list, 0, R.id.btnDel).performClick()
        // The first row's delete shows no dialog, so the latest dialog is still the same object.
        assertSame(shown, ShadowDialog.getLatestDialog())
        rowView(list, 1, R.id.btnDel).performClick()
        clickDialog("确定")
        Backend.waitUntil { toast() == "删除成功" }
        assertFalse(Screens.texts(list).contains("炉温波动大"))
        // After the delete, reading the report by ID 2 is answered with "记录不存在".
        assertTrue(record("/api/Repair/GetRepair", "ID" to "2").contains("记录不存在"))
    }

    @Test
    fun productionChangeReviewByTechnology() {
        val list = list("风险评估", "一汽大众", "token-tech")
        val check = open(list, "一汽大众")
        Backend.waitUntil { Screens.texts(check).containsAll(listOf("冷镦工序合并", "部门审核")) }
        text(check, R.id.txtIdentifiedOpinion, "首件全尺寸检验")
        text(check, R.id.txtOtherOpinion, "无")
        Jobs.click(check, "提交")
        clickDialog("同意")
        clickDialog("确定")
        Backend.waitUntil { check.isFinishing }
        assertEquals("提交成功", toast())
        val saved = record("/api/Examine_ChangeProcess/GetView", "ID" to "1")
        // The technology review stores iOptId 51 together with the typed opinion.
        assertTrue(saved, saved.contains("\"iOptId\":51") && saved.contains("\"cIdentifiedOpinion\":\"首件全尺寸检验\""))
        back(list, check) // 技术部评审 was its last step: the order is closed and takes no second review
        Backend.waitUntil { Jobs.row(list, "一汽大众").containsAll(listOf("结束", "已关闭")) }
        val again = open(list, "一汽大众")
        Backend.waitUntil { Screens.texts(again).containsAll(listOf("冷镦工序合并", "已关闭")) }
        // The closed order has no "提交" in its top bar, and its opinion section is GONE.
        assertTrue(Jobs.find(again.findViewById(R.id.topbar), "提交") == null)
        assertEquals(View.GONE, again.findViewById<View>(R.id.layoutOpinion).visibility)
        val shown = Screens.texts(again) // his review, and his step's row in the order's log
        // The five texts from the "技术部评审信息" heading on: both labels, each followed by the stored
        // opinion.
        assertEquals(listOf("技术部评审信息", "已识别风险处理意见：", "首件全尺寸检验", "其他风险处理意见：", "无"), shown.dropWhile { it != "技术部评审信息" }.take(5))
        // lastIndexOf finds the log row, which comes after the review section's heading text.
        val step = shown.lastIndexOf("技术部评审")
        assertEquals(listOf("技术部评审", "操作名称：", "同意", "操作人：", "王技术", "操作时间："), shown.subList(step, step + 6))
        // The text after "操作时间：" is the step's time, and it starts with today's date.
        assertTrue(shown[step + 6].startsWith(Jobs.today()))
    }

    @Test
    fun productionChangeApplicationPromptsAndDelete() {
        val list = list("风险评估", "一汽大众")
        Jobs.click(list, "新增")
        val edit = Jobs.next(list)
        Backend.waitUntil { Screens.texts(edit).contains("提交申请") }
        Jobs.click(edit, "提交申请")
        assertEquals("请输入主机厂", toast())
        text(edit, R.id.txtHostFactory, "一汽大众")
        text(edit, R.id.txtReason, "工序合并")
        text(edit, R.id.txtChangeBefore, "冷镦→切边")
        text(edit, R.id.txtChangeAfter, "多工位冷镦")
        Jobs.click(edit, "提交申请")
        // Without an image, submitting is refused, so nothing is saved by this test.
        assertEquals("请上传图片", toast())
        // an applicant (type 1) sees the record without the opinion fields; a reviewed one can't be deleted
        val check = open(list, "一汽大众")
        Backend.waitUntil { Screens.texts(check).contains("冷镦工序合并") }
        // The opinion fields are GONE for the applicant.
        assertEquals(View.GONE, check.findViewById<View>(R.id.layoutOpinion).visibility)
        val shown = ShadowDialog.getLatestDialog()
        // Row 1's delete shows no dialog; row 0's asks to confirm and then deletes.
        rowView(list, 1, R.id.btnDel).performClick()
        assertSame(shown, ShadowDialog.getLatestDialog())
        rowView(list, 0, R.id.btnDel).performClick()
        clickDialog("确定")
        Backend.waitUntil { toast() == "删除成功" }
        assertFalse(Screens.texts(list).contains("一汽大众"))
    }

    @Test
    fun productionChangeApplicationWithAPhotoOpensAfterwards() {
        val list = list("风险评估", "一汽大众")
        Jobs.click(list, "新增")
        val edit = Jobs.next(list)
        Backend.waitUntil { Screens.texts(edit).contains("提交申请") }
        text(edit, R.id.txtHostFactory, "长安福特")
        text(edit, R.id.txtReason, "搓丝工序外协")
        text(edit, R.id.txtChangeBefore, "自制搓丝")
        text(edit, R.id.txtChangeAfter, "外协搓丝")
        (rowView(edit, 0, R.id.imgEmpty).parent as View).performClick()
        clickDialog("从相册里选择")
        // The picker answer gives the form one photo, using the same helper as the equipment
        // tests.
        EquipmentJobsTest.answer(edit, Intent().putStringArrayListExtra("photoUris", arrayListOf(Uri.fromFile(EquipmentJobsTest.pngFile()).toString())))
        Jobs.click(edit, "提交申请")
        clickDialog("确定")
        Backend.waitUntil { edit.isFinishing }
        assertEquals("提交成功", toast())
        back(list, edit)
        Backend.waitUntil { Screens.texts(list).contains("长安福特") }
        val row = Jobs.row(list, "长安福特")
        // The new application waits in department review, and its row shows today's date.
        assertTrue(row.toString(), row.containsAll(listOf("部门审核", "审批中")) && row.any { it.contains(Jobs.today()) })
        val check = open(list, "长安福特")
        Backend.waitUntil { Screens.texts(check).containsAll(listOf("搓丝工序外协", "外协搓丝", "查看附件")) }
        assertTrue(Screens.texts(check).any { it.contains(Jobs.today()) }) // 申请时间
        // No later toast replaced "提交成功" while the record was opened.
        assertEquals("提交成功", toast())
    }

    @Test
    fun safeCheckMonitorAddsACheck() {
        val list = list("热处理安全检查(班组长)", "未审核")
        Jobs.click(list, "新增")
        val add = Jobs.next(list)
        Backend.waitUntil { Screens.texts(add).contains("淬火油温在60-80℃") }
        // The team leader's form lacks "车间通道畅通", which shows only on the director's form.
        assertFalse(Screens.texts(add).contains("车间通道畅通"))
        Jobs.click(add, "淬火油温在60-80℃")
        clickDialog("异常")
        Jobs.click(add, "异常反映")
        // The problem text goes in through the input dialog.
        input("油温偏高")
        Jobs.click(add, "提交")
        clickDialog("确定")
        Backend.waitUntil { add.isFinishing }
        assertEquals("操作成功", toast())
        back(list, add)
        // The new check adds a second "未审核" row.
        assertEquals(2, Screens.texts(list).count { it == "未审核" })
        val saved = record("/mtpdames/safeCheckHot/getList", "problem" to "油温偏高")
        // The leader's check is saved with checkType 1 and checkResult 0.
        assertTrue(saved, saved.contains("\"checkType\":1") && saved.contains("\"checkResult\":0"))
    }

    @Test
    fun safeCheckDirectorAddsACheck() {
        val list = list("热处理安全检查(主任)", "张管理")
        // The filer's current row count; the new check must add exactly one.
        val rows = Screens.texts(list).count { it == "张管理" }
        Jobs.click(list, "新增")
        val add = Jobs.next(list)
        Backend.waitUntil { Screens.texts(add).contains("车间通道畅通") }
        Jobs.click(add, "异常反映")
        input("配电柜前堆放杂物")
        Jobs.click(add, "提交")
        clickDialog("确定")
        Backend.waitUntil { add.isFinishing }
        assertEquals("操作成功", toast())
        val saved = record("/mtpdames/safeCheckHot/getList", "problem" to "配电柜前堆放杂物")
        // The director's check is saved with checkType 0 and keeps the workshop-aisle item.
        assertTrue(saved, saved.contains("\"checkType\":0") && saved.contains("车间通道畅通"))
        back(list, add)
        Backend.waitUntil { Screens.texts(list).count { it == "张管理" } == rows + 1 } // the new row names its filer
    }

    @Test
    fun safeCheckDirectorConfirmsTheMonthsChecks() {
        val list = list("热处理安全检查(审核)", "李员工")
        val view = open(list, "李员工")
        Backend.waitUntil { Screens.texts(view).contains("网带炉保护气氛压力正常") }
        // Opened from the review list, the record has no "提交".
        assertFalse(Screens.texts(view).contains("提交"))
        Jobs.click(list, "这个月 白班")
        clickDialog("自定义时间段")
        Jobs.click(list, "确定")
        // A custom range needs a start date; 取消 then leaves that picker.
        assertEquals("请选择开始日期", toast())
        Jobs.click(list, "取消")
        Jobs.click(list, "确认")
        clickDialog("确定")
        // Confirming marks the shown checks as reviewed, and they leave the list.
        Backend.waitUntil { !Screens.texts(list).contains("李员工") }
        val checked = record("/mtpdames/safeCheckHot/getSafeCheckById", "id" to "2")
        // The reviewed record names its reviewer and has today's review time.
        assertTrue(checked, checked.contains("\"checkerName\":\"张管理\"") && checked.contains("\"checkDatetime\":\"" + Jobs.today()))
        Jobs.click(list, "确认")
        clickDialog("确定")
        // With nothing left to review, confirming is refused with a toast.
        assertEquals("没有可审核的记录", toast())
        val own = list("热处理安全检查(班组长)", "已审核") // his own check of the month, as its filer sees it: checked, read-only
        // As seen by its filer, the check now reads "已审核", and no row is left "未审核".
        assertFalse(Screens.texts(own).contains("未审核"))
        val mine = open(own, "已审核")
        Backend.waitUntil { Screens.texts(mine).contains("淬火油温在60-80℃") }
        assertFalse(Screens.texts(mine).contains("提交"))
    }
}
