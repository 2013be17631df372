/*
 * Drives the equipment-check, workshop-debug, fire-extinguisher, surface-treatment and 5S screens
 * under Robolectric against a local BackendServer, then reads that server's records over HTTP to
 * confirm what each screen saved. Each test gets a fresh server from Backend.start in @Before,
 * which also clears leftover activities and, here, FileProvider's cached roots, and the server is
 * stopped in @After. Screens are reached through Jobs.tile from the home grid or launched
 * directly, driven with Jobs.click, clickDialog and the companion's input, and network answers are
 * awaited with Backend.waitUntil, which idles the main looper. The companion's answer and pngFile
 * also fake camera and picker results for the other test classes.
 */
package com.drarenex.mt_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.drarenex.mt_home.databinding.*
import com.drarenex.mt_home.mvp.view.*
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Base64

/** Equipment checks and 5S checks, from the home grid of token-admin. */
@RunWith(RobolectricTestRunner::class)
class EquipmentJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Backend.start sets the backend property before any activity is built, so every screen
        // created in the test sends its requests to this server.
        server = Backend.start()
        // FileProvider keeps the roots of the first test's (temporary) dirs in a static cache
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Runs after every test, even a failed one, so the port and the server's threads don't carry
     * over to the next test.
     */
    @After
    fun stop() = server.stop()

    /** A read of the stand-in's records (the records show what the screens wrote). */
    private fun records(path: String) = URL("http://127.0.0.1:${server.port()}$path").readText()

    /**
     * Because it compares only the latest toast, a toast with the same text still showing from an
     * earlier step passes at once; Backend.waitUntil fails with "timed out" after 15 seconds.
     */
    private fun toast(text: String) = Backend.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Polls until one of the texts that Screens.texts reports for the activity equals text
     * exactly; a text that only contains it does not count.
     */
    private fun shows(a: Activity, text: String) = Backend.waitUntil { Screens.texts(a).contains(text) }

    /**
     * Every screen tested here extends BaseActivity; any other activity makes the cast throw
     * ClassCastException.
     */
    private fun binding(a: Activity) = (a as com.drarenex.mt_home.mvp.basemvp.BaseActivity).mBinding

    /** Taps the picture a person sees that is described (contentDescription) as word: shown, with a size and an image. */
    private fun tapPicture(a: Activity, word: String) {
        Screens.texts(a)
        var image: android.widget.ImageView? = null
        // Depth-first: a view that is not VISIBLE is skipped along with its whole subtree, and the
        // walk stops once a match is found, so the first match in child order wins.
        fun walk(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE || image != null) return
            if (v is android.widget.ImageView && v.contentDescription?.toString() == word) image = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        val img = image ?: error("no picture \"$word\" in " + a.javaClass.simpleName)
        // Only a picture that is actually drawn counts: a matching ImageView with zero width or
        // height, or with no drawable, fails the test before anything is clicked.
        assertTrue("\"$word\" is drawn with no size or image", img.width > 0 && img.height > 0 && img.drawable != null)
        var v: android.view.View = img
        // The picture itself often has no listener, so the click goes to the nearest ancestor that
        // has one; with none, the climb ends at the root view and that view is clicked.
        while (!v.hasOnClickListeners() && v.parent is android.view.View) v = v.parent as android.view.View
        v.performClick()
        // Runs the work that the click posted to the main looper, so the dialog or screen it opens
        // exists when the next step looks for it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    private fun launch(cls: Class<out Activity>, extras: Intent = Intent()): Activity {
        // setup() takes the activity through create, start and resume, so its first requests go
        // out here; the given extras are copied into the launching Intent.
        val a = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)).setup().get()
        Jobs.settle()
        return a
    }

    companion object {
        /** The text typed into the input field of the dialog shown last, then its 确定. */
        fun input(text: String) {
            // getLatestDialog returns the dialog opened most recently, so this must run right
            // after the step that opens the input dialog.
            val d = ShadowDialog.getLatestDialog()
            // Returns the first EditText found in depth-first child order; the !! below fails the
            // test if the dialog has no input field.
            fun find(v: android.view.View): EditText? = v as? EditText
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(d.window!!.decorView)!!.setText(text)
            clickDialog("确定")
        }

        /**
         * Decoded once and shared: the bytes are written both into picker files and into the
         * camera's output uri.
         */
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

        /**
         * Each call makes a new temporary file, so every picked photo has its own path.
         */
        fun pngFile(): File = File.createTempFile("pick", ".png").apply { writeBytes(PNG) }

        /** Answers the request the screen started last (camera, scanner, picker) as that screen would. */
        fun answer(a: Activity, data: Intent? = null): Intent {
            // nextStartedActivity removes the recorded intent from the queue, so each call answers
            // the oldest request not yet answered; with none pending, req is null and the next
            // line throws.
            val req = shadowOf(a).nextStartedActivity
            // A camera request carries an EXTRA_OUTPUT uri, and the screen reads its photo from
            // that uri, so the bytes are written there before RESULT_OK is returned.
            if (req.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                val uri = req.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                a.contentResolver.openOutputStream(uri)!!.use { it.write(PNG) }
            }
            // Delivers RESULT_OK with data to the activity's onActivityResult for the same
            // request, and the looper is then idled so the work this posts runs as well.
            shadowOf(a).receiveResult(req, Activity.RESULT_OK, data)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            // The answered request is returned so that callers can look at what the screen asked
            // for.
            return req
        }

        /**
         * The scanned code travels in the "SCAN_RESULT" extra of the result Intent.
         */
        fun scan(a: Activity, code: String) = answer(a, Intent().putExtra("SCAN_RESULT", code))

        /**
         * With CAMERA already granted, the scan and photo buttons start their request at once
         * instead of asking for the permission first.
         */
        fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun spotCheckByCodeWithNgRemarkAndPhotoIsSaved() {
        // Jobs.tile returns the screen that the grid tile opened; the cast fails if a different
        // screen opens.
        val s = Jobs.tile(Jobs.home(), "设备点检") as SpotCheckActivity
        // The device is chosen by typing its code in the dialog, not by scanning, so no camera
        // permission is needed.
        Jobs.click(s, "设备号"); clickDialog("手工输入"); input("SB-LD-001")
        shows(s, "1、液压油位在上下限之间")
        // Marking item 2 as NG asks for a remark, and the remark is typed into that dialog.
        Jobs.click(s, "2、模具冷却液喷嘴畅通"); clickDialog("NG"); input("2号喷嘴堵塞")
        Jobs.click(s, "2、模具冷却液喷嘴畅通"); clickDialog("上传照片"); clickDialog("从相册里选择")
        // The album picker answers with a "photoUris" string list; a single file uri stands for
        // one picked photo.
        answer(s, Intent().putStringArrayListExtra("photoUris", arrayListOf(Uri.fromFile(pngFile()).toString())))
        clickDialog("确定")
        // The item row now shows the remark followed by "[照片]", which marks that a photo is
        // attached.
        shows(s, "2号喷嘴堵塞[照片]")
        Jobs.click(s, "提交"); clickDialog("确定")
        toast("操作成功")
        // The NG record must hold the remark, a path under /upload/ (the photo was uploaded) and
        // the name of the user who checked.
        val saved = records("/mtpdames/spotCheck/list?code=SB-LD-001&result=NG")
        assertTrue(saved, saved.contains("2号喷嘴堵塞") && saved.contains("/upload/") && saved.contains("张管理"))
        // Items left untouched were saved as OK, so the record list filtered by result=OK contains
        // one of them.
        assertTrue(records("/mtpdames/spotCheck/list?code=SB-LD-001&result=OK").contains("安全光栅动作正常"))
    }

    @Test
    fun spotCheckStatisticsOfADeptTakesAnOpinion() {
        val s = Jobs.tile(Jobs.home(), "设备点检统计")
        // Both dates are confirmed with the picker's preset values.
        Jobs.click(s, "开始日期"); clickDialog("确定")
        Jobs.click(s, "结束日期"); clickDialog("确定")
        Jobs.click(s, "执行车间"); Jobs.settle(); clickDialog("冷镦车间")
        // The rate 93.75% is 45 of the 48 items, the two counts asserted on the next line.
        shows(s, "93.75%")
        assertTrue(Screens.texts(s).containsAll(listOf("48", "45", "2、模具冷却液喷嘴畅通", "已补油")))
        Jobs.click(s, "2、模具冷却液喷嘴畅通"); clickDialog("输入处理意见"); input("已疏通喷嘴")
        toast("操作成功")
        shows(s, "已疏通喷嘴")
        assertTrue(records("/mtpdames/spotCheck/list?id=1").contains("\"option\":\"已疏通喷嘴\""))
        Jobs.click(s, "冷镦车间"); Jobs.settle(); clickDialog("螺纹车间") // the chosen workshop; it has no NG item: the rows go
        // With no NG item in the chosen workshop, its rate reads 100.0%.
        shows(s, "100.0%")
        assertFalse(Screens.texts(s).any { it.contains("模具冷却液喷嘴畅通") })
    }

    @Test
    fun workshopDebugRecordIsSavedAndItsRequiredFieldsPrompt() {
        grantCamera()
        val s = Jobs.tile(Jobs.home(), "螺纹车间设备调试")
        val b = binding(s) as ActivityWorkshopDebugBinding
        // The required fields are checked in order: the device code comes first, before the lot
        // number or the trim record.
        Jobs.click(s, "提交"); assertEquals("请扫一扫设备编号", ShadowToast.getTextOfLatestToast())
        Jobs.click(s, "设备编号"); clickDialog("扫一扫"); scan(s, "SB-XX-999") // no device has this code
        toast("设备编号不存在")
        // After the unknown code, the executing department stays empty, so nothing from that
        // failed lookup is shown.
        assertEquals("", b.lblExecDept.text.toString())
        Jobs.click(s, "设备编号"); clickDialog("扫一扫"); scan(s, "SB-LW-020")
        shows(s, "螺纹车间")
        Jobs.click(s, "提交"); assertEquals("请输入产品批号", ShadowToast.getTextOfLatestToast())
        // A lot number that has no record is answered with the "记录不存在" toast, and the form keeps
        // its other fields.
        Jobs.type(s, "产品批号", "L20249999-09"); Jobs.click(s, "查询")
        toast("记录不存在")
        // The lot field is set directly, replacing the unknown number typed in above.
        b.txtLot.setText("L20240315-01"); Jobs.click(s, "查询")
        shows(s, "六角头螺栓 M12×40")
        Jobs.click(s, "否"); clickDialog("是")
        Jobs.click(s, "提交"); assertEquals("请选择过程是否微调记录", ShadowToast.getTextOfLatestToast())
        Jobs.click(s, "过程是否微调记录"); Jobs.settle(); clickDialog("确定") // the code preselects the first two
        assertEquals("调整模具间隙,更换搓丝板", b.lblTrimRemark.text.toString())
        // Submitting asks for confirmation first, and only the 确定 in that dialog sends the record.
        Jobs.click(s, "提交"); clickDialog("确定")
        toast("操作成功")
        val saved = records("/mtpdames/workshopDebug/list?batchCode=L20240315-01")
        // The saved debug record carries the scanned device, the product found by the lot lookup
        // and the trim remark.
        assertTrue(saved, saved.contains("SB-LW-020") && saved.contains("六角头螺栓 M12×40") && saved.contains("调整模具间隙,更换搓丝板"))
    }

    @Test
    fun fireFightingCheckScansTakesAPhotoAndSaves() {
        grantCamera()
        val s = Jobs.tile(Jobs.home(), "消防器械点检")
        // The QR code is checked before the photo, so an empty form asks for a scan first.
        Jobs.click(s, "提交"); assertEquals("请扫一扫设备二维码", ShadowToast.getTextOfLatestToast())
        Jobs.click(s, "扫描"); scan(s, "XF-0102")
        // A device that was already checked shows the notice together with the name of its
        // checker.
        shows(s, "该器械已点检，无需重复点检"); shows(s, "王班长")
        Jobs.click(s, "扫描"); scan(s, "XF-0201")
        shows(s, "推车式干粉灭火器")
        Jobs.click(s, "提交"); assertEquals("请拍摄点检照片", ShadowToast.getTextOfLatestToast())
        // answer(s) writes the photo into the camera's output uri and returns RESULT_OK.
        Jobs.click(s, "拍照"); answer(s)
        // the photo is the scanned device's: another device scanned before submitting asks for its own
        Jobs.click(s, "扫描"); scan(s, "XF-0101")
        shows(s, "手提式干粉灭火器")
        // The same toast text was shown earlier, so it is cleared here; otherwise the assert below
        // would pass on the old toast.
        ShadowToast.reset()
        Jobs.click(s, "提交"); assertEquals("请拍摄点检照片", ShadowToast.getTextOfLatestToast())
        Jobs.click(s, "扫描"); scan(s, "XF-0201")
        shows(s, "推车式干粉灭火器")
        Jobs.click(s, "拍照"); answer(s)
        Jobs.click(s, "提交"); clickDialog("确定")
        toast("操作成功")
        // The saved check names the user who made it and holds the uploaded photo's path.
        val check = records("/mtpdames/fireFighting/check/list?id=C240401")
        assertTrue(check, check.contains("\"checkerName\":\"张管理\"") && check.contains("/upload/"))
        // the saved check marks the device: scanned again, it shows who checked it today and takes no second check
        Jobs.click(s, "扫描"); scan(s, "XF-0201")
        shows(s, "该器械已点检，无需重复点检")
        // Jobs.row returns the texts of the row holding the label; element 1 is the time, and it
        // must start with Jobs.today().
        assertTrue(Screens.texts(s).joinToString(), Jobs.row(s, "点检人：").contains("张管理") && Jobs.row(s, "点检时间：")[1].startsWith(Jobs.today()))
        // While the device is marked as checked, taking a photo is refused with the same notice.
        Jobs.click(s, "拍照"); assertEquals("该器械已点检，无需重复点检", ShadowToast.getTextOfLatestToast())
        Jobs.click(s, "扫描"); scan(s, "XF-0101")
        shows(s, "手提式干粉灭火器")
        assertTrue(!Screens.texts(s).contains("该器械已点检，无需重复点检"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the photo as a device does
    fun surfaceEquipCheckShowsTodaysRecordsAndSavesANewOne() {
        grantCamera()
        val s = Jobs.tile(Jobs.home(), "表面处理设备点检")
        // The screen opens two pickers in turn, workshop then production line, and each needs a
        // settle before its dialog is there.
        Jobs.settle(); clickDialog("表面处理一车间"); Jobs.settle(); clickDialog("1号镀锌线")
        shows(s, "镀槽温度22-28℃"); shows(s, "整流器电流表读数正常")
        Jobs.click(s, "镀槽温度22-28℃"); clickDialog("查看当天点检记录")
        // Jobs.next returns the activity that s started last, here the list of today's records.
        val list = Jobs.next(s)
        assertTrue(list is EquipCheckRecordListActivity)
        shows(list, "2024-03-15 08:05:00")
        Jobs.click(s, "整流器电流表读数正常"); clickDialog("立即点检")
        val rec = Jobs.next(s) as EquipCheckRecordActivity
        assertTrue(Screens.texts(rec).containsAll(listOf("1号镀锌线", "整流器电流表读数正常", "张管理")))
        Jobs.click(rec, "提交"); assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast())
        Jobs.click(rec, "拍照"); answer(rec)
        Jobs.click(rec, "提交"); clickDialog("确定")
        // The record screen finishes only after the save is answered, and it returns RESULT_OK so
        // that the caller reloads.
        Backend.waitUntil { rec.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rec).resultCode)
        val saved = records("/mtpdames/equipCheck/getRecordList?checkItemId=I1012")
        // The new record holds the user's id and the file name under which the photo was uploaded.
        assertTrue(saved, saved.contains("\"userId\":\"1001\"") && saved.contains("imagefile.jpg"))
        Jobs.click(s, "整流器电流表读数正常"); clickDialog("查看当天点检记录") // the new record's row shows its time
        val today = Jobs.today()
        val again = Jobs.next(s)
        // The list is polled, because the new record's row appears only once the list request is
        // answered.
        Backend.waitUntil { Screens.texts(again).any { it.startsWith(today) } }
    }

    // No tile of the grid shows "5S检查查看" / "5S检查登记" (MainActivity.getData never adds them, though
    // itemClick routes them): the screens are started here as itemClick does.
    @Test
    fun dailyCheckDirectorReadsAnOrderAndConfirmsIt() {
        // Jobs.home() opens the home screen first, just as the tile tests do; its activity is not
        // used after that.
        Jobs.home()
        val s = launch(DailyCheckDirectorListActivity::class.java)
        shows(s, "冷镦车间3号机旁"); shows(s, "热处理车间原料区")
        Jobs.click(s, "冷镦车间3号机旁")
        val info = Jobs.next(s) as DailyCheckInfoActivity
        assertTrue(Screens.texts(info).containsAll(listOf("冷镦车间3号机旁", "地面油污未清理", "清扫")))
        // Confirming is refused until the "已查收" picture is ticked.
        Jobs.click(info, "提交"); assertEquals("请选中已查收", ShadowToast.getTextOfLatestToast())
        // The tick is a picture and has no text, so it is found through its contentDescription.
        tapPicture(info, "已查收")
        Jobs.click(info, "提交"); clickDialog("确定")
        Backend.waitUntil { info.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
    }

    @Test
    fun dailyCheckCreatorAddsAnOrderWithPhotoAndDirectorAndDeletesOne() {
        Jobs.home()
        val s = launch(DailyCheckCreatorListActivity::class.java)
        shows(s, "物料未按定置线摆放")
        Jobs.click(s, "新增")
        val c = Jobs.next(s) as DailyCheckCreateActivity
        // The checks come in this order: photo, area, responsible person, then category, and each
        // submit below clears one of them.
        Jobs.click(c, "提交"); assertEquals("请提交照片", ShadowToast.getTextOfLatestToast())
        tapPicture(c, "添加照片"); clickDialog("从相册里选择")
        answer(c, Intent().putStringArrayListExtra("photoUris", arrayListOf(Uri.fromFile(pngFile()).toString())))
        Jobs.click(c, "提交"); assertEquals("请输入所在区域", ShadowToast.getTextOfLatestToast())
        Jobs.type(c, "所在区域", "螺纹车间搓丝机区"); Jobs.type(c, "问题说明", "工具未归位")
        Jobs.click(c, "提交"); assertEquals("请选择责任人", ShadowToast.getTextOfLatestToast())
        Jobs.click(c, "责任人")
        val pick = Jobs.next(c)
        shows(pick, "王班长"); Jobs.click(pick, "王班长")
        // Choosing a name finishes the picker at once.
        assertTrue(pick.isFinishing)
        // Robolectric does not pass results between activities built on their own, so the picker's
        // result code and Intent are handed to c by hand.
        shadowOf(c).receiveResult(pick.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        shows(c, "螺纹车间 王班长")
        Jobs.click(c, "提交"); assertEquals("请选择分类", ShadowToast.getTextOfLatestToast())
        Jobs.click(c, "分类"); Jobs.settle(); clickDialog("3S 整顿")
        Jobs.click(c, "提交"); clickDialog("确定")
        toast("提交成功")
        // The area is URL-encoded because the query holds Chinese text.
        val saved = records("/home/dailyCheck/list?token=token-admin&area=" + java.net.URLEncoder.encode("螺纹车间搓丝机区", "UTF-8"))
        // The saved order holds the remark, the chosen person's id and the chosen category's
        // typeId "3".
        assertTrue(saved, saved.contains("工具未归位") && saved.contains("\"directorId\":\"2006\"") && saved.contains("\"typeId\":\"3\""))
        // The create screen's result is handed back by hand, which makes the list reload.
        shadowOf(s).receiveResult(c.intent, shadowOf(c).resultCode, shadowOf(c).resultIntent)
        shows(s, "螺纹车间搓丝机区") // with its time, its director and its type, as the stored rows
        val row = Jobs.row(s, "螺纹车间搓丝机区")
        assertTrue(row.toString(), row.containsAll(listOf("王班长", "整顿")) && row.any { it.startsWith(Jobs.today()) })
        // Jobs.click taps the first "删除" in the list, and the assert below expects the row with
        // "地面油污未清理" to be the one gone.
        Jobs.click(s, "删除"); clickDialog("确定")
        toast("删除成功")
        assertTrue(!records("/home/dailyCheck/list?token=token-admin").contains("地面油污未清理"))
    }
}
