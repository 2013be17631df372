/*
 * Drives the warehouse and production screens end to end under Robolectric, one test per job, with
 * a backend started before each test and stopped after it. Each test opens a home tile by title,
 * acts through visible texts, then waits for the expected texts or toast, because screens fill
 * from answers that arrive later. Robolectric does not launch activities started for a result, so
 * scan and forResult hand results back by hand through receiveResult. Checks made on the form
 * itself are asserted at once from the latest toast instead of waited for.
 */
package com.drarenex.mt_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.mvp.view.ScanCodeActivity
import com.drarenex.mt_home.utils.SettingSPUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.zxing.client.android.Intents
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

@RunWith(RobolectricTestRunner::class)
class WarehouseJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    private fun open(title: String): Activity = Jobs.tile(Jobs.home(), title)
    /**
     * All texts must be present at the same moment; the wait repeats because the rows come from a
     * backend answer.
     */
    private fun shows(a: Activity, vararg t: String) = Backend.waitUntil { Screens.texts(a).containsAll(t.toList()) }
    /**
     * Only the latest toast counts, so an older toast with the same text also passes; see the
     * reset before the withdrawal below.
     */
    private fun toast(t: String) = Backend.waitUntil { ShadowToast.getTextOfLatestToast() == t }

    /** Clicks text in the dialog shown last, once an answer from the stand-in has opened it. */
    private fun pick(text: String) {
        // getLatestDialog is null until some dialog has shown, hence the ?.; the wait ends once
        // the latest dialog holds the text, not when any earlier one does.
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.let { Jobs.find(it.window!!.decorView, text) } != null }
        clickDialog(text)
    }

    /** Types text into the input of the dialog shown last and confirms it. */
    private fun input(text: String) {
        // Depth-first: a view that is an EditText is the hit, otherwise its children are searched
        // in order and the first match wins; a tree with none gives null, which the !! on the next
        // line turns into a test failure.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText(text)
        clickDialog("确定")
    }

    /** Hands the code back from the scanner screen the way ScanCodeActivity (zxing CaptureManager) returns it. */
    private fun scan(a: Activity, code: String) {
        // next, unlike peek, takes the request off the record, so each scan answers one launch;
        // the assertion fails at once if the click started something other than the scanner.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(ScanCodeActivity::class.java.name, req.intent.component!!.className)
        // The code goes under Intents.Scan.RESULT, the extra in which zxing's result intent
        // carries the scanned text.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        ShadowLooper.idleMainLooper()
    }

    /** Opens the screen a started for a result, lets act run on it, and hands its result back to a. */
    private fun forResult(a: Activity, act: (Activity) -> Unit) {
        // Peeked rather than taken, leaving the request recorded; its intent is kept to route the
        // child's result back to a.
        val req = shadowOf(a).peekNextStartedActivityForResult().intent
        val child = Jobs.next(a)
        act(child)
        // The child must have ended itself; a child still open means act never confirmed a choice.
        assertTrue(child.isFinishing)
        // Result code and data are whatever the child set through setResult, read from its shadow.
        shadowOf(a).receiveResult(req, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    private fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test
    fun workshopYieldByWorkshopAndRange() {
        val shops = open("车间产量查询")
        Jobs.click(shops, "螺母车间")
        val list = Jobs.next(shops)
        shows(list, "螺母车间", "昨天", "螺母一线", "螺母二线", "125,000", "合计：", "223,000")
        // Checks the list is narrowed, not only filled: 螺栓一线 must stay off the screen.
        assertFalse(Screens.texts(list).contains("螺栓一线"))
        Jobs.click(list, "昨天")
        clickDialog("这个月")
        shows(list, "这个月", "合计：")
        // The range choice is persisted: choosing 这个月 must leave workShopDayIndex at 3.
        assertEquals(3, SettingSPUtils.instance!!.workShopDayIndex)
    }

    @Test
    fun customRangeWithoutDatesShowsThePrompt() {
        // Both screens share the custom-range checks but start from different range labels, so
        // each pair names the label to click first.
        for ((title, range) in listOf("拣货数量查询" to "当天", "线材报工汇总查询" to "时间段")) {
            val screen = open(title)
            Jobs.click(screen, range)
            clickDialog("自定义时间段")
            // Confirming before any date is picked must stop at the start date first; the check
            // runs on the form, so the toast is read at once.
            Jobs.click(screen, "确定")
            assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast())
            Jobs.click(screen, "开始")
            // Confirming the date dialog unchanged sets a start date, which moves the failing
            // check on to the end date.
            clickDialog("确定")
            Jobs.click(screen, "确定")
            assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun productInventoryByDrawingNumber() {
        val screen = open("成品库存查询")
        Jobs.click(screen, "图号")
        input("M8X30")
        shows(screen, "图号：M8X30", "B2412001", "B2412005", "小计：", "20,000")
        assertFalse(Screens.texts(screen).contains("B2412003"))
    }

    @Test
    fun productInventoryFullByDrawingNumber() {
        val screen = open("成品库存(全)")
        Jobs.click(screen, "图号")
        input("M8X30")
        shows(screen, "六角螺栓M8X30", "六角螺栓M8X30镀锌", "小计：")
        assertFalse(Screens.texts(screen).contains("六角螺栓M10X40"))
    }

    @Test
    fun deliveryPlanByDate() {
        val screen = open("成品发货计划")
        shows(screen, "上海汽配有限公司", "宁波五金制品厂", "合计：")
        // The date button is found by its label, today's date as DateTimeUtil formats it, so this
        // relies on the screen opening on today.
        Jobs.click(screen, DateTimeUtil.format(DateTimeUtil.getNowDateTime()))
        (ShadowDialog.getLatestDialog() as DatePicker).wheelLayout.setDefaultValue(DateEntity.target(DateTimeUtil.getYear(), 1, 5))
        clickDialog("确定")
        shows(screen, "${DateTimeUtil.getYear()}-01-05", "上海汽配有限公司")
    }

    @Test
    fun deliveryPlanScanComparison() {
        val screen = open("发货计划扫码对比")
        shows(screen, DateTimeUtil.format(DateTimeUtil.getNowDateTime()), "上海汽配有限公司", "苏州精密紧固件", "合计：")
    }

    @Test
    fun inspectionOrdersByBatchAndByScannedCode() {
        val list = open("送检单查询")
        clickImageAction(list)
        clickDialog("批号查询")
        input("B2612001")
        shows(list, "SJ2612001", "SJ2612002", "原材料送检")
        Jobs.click(list, "SJ2612001")
        val detail = Jobs.next(list)
        shows(detail, "送检单详情", "宝钢线材", "合格", "郑实验", "2026-12-09 15:20:00")
        grantCamera()
        clickImageAction(list)
        clickDialog("扫一扫单号")
        scan(list, "SJ2612002")
        // A scanned order number goes straight to its detail screen, with no list step in between.
        shows(Jobs.next(list), "成品送检", "检测中", "M10X40")
    }

    @Test
    fun unknownInspectionOrderShowsTheServersMessage() {
        val list = open("送检单查询")
        clickImageAction(list)
        clickDialog("单号查询")
        input("SJ0000000")
        // The detail screen still opens for an unknown number; 记录不存在 is the message BackendServer
        // gives a one-record read that finds nothing, shown as a toast.
        Jobs.next(list)
        toast("记录不存在")
    }

    @Test
    fun materialShortageRegisterAndEdit() {
        val tabs = open("缺料登记表")
        shows(tabs, "待确认", "BL-M10X40", "50")
        Jobs.click(tabs, "登记")
        val reg = Jobs.next(tabs)
        Jobs.type(reg, "图号", "LS-M12X60")
        Jobs.type(reg, "料号", "SWRCH45K-12")
        Jobs.type(reg, "数量", "30")
        Jobs.click(reg, "需求日期")
        clickDialog("确定")
        Jobs.click(reg, "提交")
        clickDialog("确定")
        toast("操作成功")
        assertTrue(reg.isFinishing)
        shows(tabs, "LS-M12X60", "SWRCH45K-12")
        val row = Jobs.row(tabs, "LS-M12X60") // the filer and the filing time
        // row.toString() is the failure message, so a failed check prints the whole row; the filer
        // and the date were never typed, so they must come from the saved record.
        assertTrue(row.toString(), row.contains("张管理") && row.any { it.startsWith(Jobs.today()) })

        Jobs.click(tabs, "BL-M10X40")
        val manager = Jobs.next(tabs)
        shows(manager, "冷镦一线急用", "撤销", "提交")
        // The record listed with 50 gets 80, set straight on the EditText; the tabs must then show
        // 80.
        manager.findViewById<EditText>(R.id.txtQuantity).setText("80")
        Jobs.click(manager, "提交")
        clickDialog("确定")
        toast("操作成功")
        shows(tabs, "80")

        Jobs.click(tabs, "BL-M10X40")
        val again = Jobs.next(tabs)
        shows(again, "撤销")
        // Cleared so the wait below cannot be met by the 操作成功 toast left from the edit just
        // before.
        ShadowToast.reset()
        Jobs.click(again, "撤销")
        clickDialog("确定")
        toast("操作成功")
        assertTrue(again.isFinishing)
    }

    @Test
    fun materialShortageIsAuditedAndConfirmed() {
        // 陈审核 audits 张管理's BL-M10X40 and names its supplier
        val tabs = Jobs.tile(Jobs.home("token-audit"), "缺料登记表")
        shows(tabs, "BL-M10X40")
        Jobs.click(tabs, "BL-M10X40")
        val check = Jobs.next(tabs)
        shows(check, "冷镦一线急用", "提交")
        Jobs.click(check, "审核意见"); clickDialog("OK")
        Jobs.click(check, "提交"); clickDialog("确定")
        // Submitting with an opinion but no supplier person is refused at once with this prompt.
        assertEquals("请选择供方负责人", ShadowToast.getTextOfLatestToast())
        Jobs.click(check, "供方负责人"); pick("刘供方")
        Jobs.click(check, "提交"); clickDialog("确定")
        toast("操作成功")
        Jobs.click(tabs, "BL-M10X40") // reopened: the audit is his, and no second audit is offered
        val audited = Jobs.next(tabs)
        shows(audited, "陈审核", "OK", "刘供方")
        assertTrue(Jobs.row(audited, "审核日期").any { it.startsWith(Jobs.today()) })
        assertFalse(Screens.texts(audited).contains("提交"))

        // 刘供方 confirms it with a delivery date and a reason
        val list = Jobs.tile(Jobs.home("token-supplier"), "缺料登记表")
        shows(list, "BL-M10X40")
        Jobs.click(list, "BL-M10X40")
        val confirm = Jobs.next(list)
        shows(confirm, "提交")
        Jobs.click(confirm, "交付日期"); clickDialog("确定")
        Jobs.click(confirm, "原因分类"); pick("计划变更")
        Jobs.type(confirm, "原因备注", "客户插单")
        Jobs.click(confirm, "提交"); clickDialog("确定")
        toast("操作成功")
        Jobs.click(list, "BL-M10X40")
        val confirmed = Jobs.next(list)
        shows(confirmed, "刘供方", "计划变更", "客户插单")
        assertTrue(Jobs.row(confirmed, "确认日期").any { it.startsWith(Jobs.today()) })
        assertFalse(Screens.texts(confirmed).contains("提交"))
    }

    @Test
    fun materialShortageRegisterNeedsEveryField() {
        val reg = Jobs.next(open("缺料登记表").also { Jobs.click(it, "登记") })
        Jobs.click(reg, "提交")
        assertEquals("请输入图号", ShadowToast.getTextOfLatestToast())
        reg.findViewById<EditText>(R.id.txtDrawCode).setText("LS-M12X60")
        reg.findViewById<EditText>(R.id.txtMaterCode).setText("SWRCH45K-12")
        // Quantity 0 gets the same prompt as no quantity, so zero counts as missing; the prompts
        // come in the order drawing number, quantity, then date.
        reg.findViewById<EditText>(R.id.txtQuantity).setText("0")
        Jobs.click(reg, "提交")
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast())
        reg.findViewById<EditText>(R.id.txtQuantity).setText("30")
        Jobs.click(reg, "提交")
        assertEquals("请选择需求日期", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ballingScanCardAndSave() {
        val screen = open("球化送检")
        shows(screen, "CK2612101", "CK2612102", "L2612-01")
        grantCamera()
        Jobs.click(screen, "扫码")
        // the scanner opens over the camera (zxing's CaptureManager); its result is handed back below
        val scanner = Robolectric.buildActivity(ScanCodeActivity::class.java, shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get()
        assertTrue(Screens.texts(scanner).contains("扫一扫"))
        scanner.finish()
        scan(screen, "CK2612188")
        shows(screen, "CK2612188", "材料球化", "2026-12-14 10:30:00")
        Jobs.click(screen, "炉号")
        pick("L2612-03")
        Jobs.type(screen, "备注", "二炉补样")
        Jobs.click(screen, "保存")
        clickDialog("确定")
        toast("操作成功")
        shows(screen, "CK2612188", "L2612-03", "二炉补样")
        assertFalse(Screens.texts(screen).contains("材料球化"))
    }

    @Test
    fun ballingPromptsAndUnknownCard() {
        val screen = open("球化送检")
        Jobs.click(screen, "保存")
        assertEquals("请先输入材料卡号", ShadowToast.getTextOfLatestToast())
        Jobs.click(screen, "输入编码")
        input("CK0000000")
        toast("记录不存在")
    }

    @Test
    fun workInProcessByPickedDrawingNumber() {
        val screen = open("在制品查询")
        clickImageAction(screen)
        clickDialog("检索图号")
        forResult(screen) { pick ->
            input("LS")
            shows(pick, "BL-M10X40  六角螺栓M10X40 8.8级", "BL-M12X50  六角螺栓M12X50 10.9级")
            Jobs.click(pick, "BL-M10X40  六角螺栓M10X40 8.8级")
        }
        shows(screen, "BL-M10X40", "六角螺栓M10X40 8.8级", "冷镦-搓丝-热处理-电镀-包装", "10冷镦", "20搓丝", "合计：", "92000.0")
    }

    @Test
    fun wireRodSummaryByRange() {
        val screen = open("线材报工汇总查询")
        Jobs.click(screen, "时间段")
        clickDialog("当天")
        shows(screen, "当天", "生产报工", "返工报工", "合计：")
    }

    @Test
    fun wireRodDetailsByMaterialAndProcess() {
        val screen = open("线材报工明细查询")
        Jobs.click(screen, "时间段")
        clickDialog("自定义时间段")
        Jobs.click(screen, "开始"); clickDialog("确定")
        Jobs.click(screen, "结束"); clickDialog("确定")
        Jobs.type(screen, "材料", "SWRCH22A")
        Jobs.click(screen, "工序")
        pick("拉丝")
        Jobs.click(screen, "确定")
        shows(screen, "拉丝", "SWRCH22A", "2.3", "合计：")
        // Both filters must hold: another material and another process must both be absent.
        assertFalse(Screens.texts(screen).contains("ML40Cr"))
        assertFalse(Screens.texts(screen).contains("退火"))
    }

    @Test
    fun pickingQuantitiesTodayAndLastMonth() {
        val screen = open("拣货数量查询")
        shows(screen, "当天", "王拣货", "赵仓管", "合计：", "595")
        Jobs.click(screen, "当天")
        clickDialog("上个月")
        shows(screen, "上个月", "王拣货")
    }

    @Test
    fun areaPositionUsage() {
        shows(open("区域储位使用率"), "A区成品库", "88%", "B区半成品库", "70%")
    }

    @Test
    fun linePositionUsage() {
        shows(open("线别库位使用率"), "冷镦一线", "80%", "搓丝二线", "65%")
    }

    @Test
    fun finishedWireStockByPickedMaterials() {
        val screen = open("成品丝库存查询")
        Jobs.click(screen, "查询")
        input("SWRCH")
        forResult(screen) { pick ->
            shows(pick, "500101", "500102")
            assertFalse(Screens.texts(pick).contains("500201"))
            // Confirming with nothing selected keeps the picker open with a prompt; only the
            // second 确定 finishes it, as forResult requires.
            Jobs.click(pick, "确定")
            assertEquals("请选择物料号", ShadowToast.getTextOfLatestToast())
            Jobs.click(pick, "500101")
            Jobs.click(pick, "确定")
        }
        shows(screen, "W2412011", "8.5", "成品丝SWRCH22A 6.5")
        assertFalse(Screens.texts(screen).contains("W2412102")) // 500102's wire
    }

    @Test
    fun washerComponentScanAndStart() {
        val screen = open("垫圈配料单")
        Jobs.click(screen, "开始")
        assertEquals("请先扫二维码", ShadowToast.getTextOfLatestToast())
        Jobs.click(screen, "扫一扫")
        scan(screen, "DQ2612011")
        shows(screen, "DQ2612011", "2026-12-15", "马计划", "已下单", "已审核")
        Jobs.click(screen, "开始")
        clickDialog("确定")
        toast("操作成功")
        assertFalse(Screens.texts(screen).contains("DQ2612011"))
        // Read straight from the backend over HTTP with no token, which BackendServer accepts
        // because the path is not under /home/.
        val log = URL("http://127.0.0.1:${server.port()}/mtpdames/washerComponent/list").readText()
        // The quoted values require mainId and attUserId to be stored as strings, so a numeric 11
        // would not match; the whole body is the failure message.
        assertTrue(log, log.contains("\"mainId\":\"11\"") && log.contains("\"attUserId\":\"1001\""))
    }
}
