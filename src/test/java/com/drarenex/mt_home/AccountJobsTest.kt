/*
 * Robolectric tests that drive the account screens end to end against a backend server started
 * before each test and stopped after it. A test opens home with the default or a given token
 * through Jobs.home, taps rows by their text and waits for toasts, dialogs or started activities.
 * peekNextStartedActivity only looks at the next started intent, leaving it for the following
 * Jobs.next call, whereas nextStartedActivity consumes it. The card test drives the capture
 * screens by handing their camera preview frames that carry the card text as a QR code.
 */
package com.drarenex.mt_home

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import com.drarenex.mt_home.databinding.ActivityEditUserInfoBinding
import com.drarenex.mt_home.databinding.ActivityReSetPasswordBinding
import com.drarenex.mt_home.databinding.ActivitySetPasswordBinding
import com.drarenex.mt_home.mvp.view.EditUserInfoActivity
import com.drarenex.mt_home.mvp.view.MainActivity
import com.drarenex.mt_home.mvp.view.PaySlipActivity
import com.drarenex.mt_home.mvp.view.ReSetPasswordActivity
import com.drarenex.mt_home.mvp.view.SetPasswordActivity
import com.drarenex.mt_home.mvp.view.SetUserPhotoActivity
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.mlplugin.card.icr.cn.CaptureActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /**
     * Polls with Backend.waitUntil until the newest toast has exactly this text.
     */
    private fun waitToast(text: String) = Backend.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Only the newest dialog counts, and it must still be showing. When there is no dialog at all,
     * the comparison with true gives false.
     */
    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && Jobs.find(it.window!!.decorView, text) != null } == true

    private fun dialogInput(text: String) {
        // Searches the view tree depth-first and returns the first EditText it finds. The !! below
        // fails the test when the dialog has none.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText(text)
    }

    /** The stand-in's user record as the app reads it again. */
    private fun reloadedUser(main: MainActivity, check: (com.drarenex.mt_home.mvp.model.UserBean) -> Boolean) {
        // The cached user is cleared first so the wait below cannot pass on the user loaded before
        // the reload.
        MTHomeApplication.user = null
        main.reloadData()
        Backend.waitUntil { MTHomeApplication.user?.let(check) == true }
    }

    @Test
    fun updateCheckFromSettingsFindsTheLatestVersion() {
        val main = Jobs.home()
        clickImageAction(main)
        val settings = Jobs.next(main)
        Jobs.click(settings, "检查更新")
        // The reply parsed and was not newer than the installed build, so the failure listener
        // shows its up-to-date tip. The missing parse-failure toast confirms that the parser
        // accepted the body.
        waitToast("已经是最新版！")
        assertFalse(ShadowToast.showedToast("更新信息解析失败(2001)"))
    }

    @Test
    fun settingsOpenTheAppDownloadCode() {
        val main = Jobs.home()
        clickImageAction(main)
        val settings = Jobs.next(main)
        Jobs.click(settings, "下载二维码")
        val code = Jobs.next(settings)
        assertEquals(com.drarenex.mt_home.mvp.view.DownLoadActivity::class.java, code.javaClass)
        assertTrue(Screens.texts(code).contains("下载二维码"))
    }

    @Test
    fun privacyPromptStoresTheAgreementVersionOnlyWhenAgreed() {
        Jobs.home()
        // The home screen asks with the changed-policy title, that is, the isUpdate wording.
        Backend.waitUntil { dialogShows("协议条款更新") }
        clickDialog("不同意")
        // Declining only closes the dialog, so the stored version is still the default.
        assertEquals("0", TokenUtils.getAgreementVersion())
        Jobs.home()
        Backend.waitUntil { dialogShows("协议条款更新") }
        clickDialog("同意")
        // Agreeing stores the version, and the next launch must not ask again.
        assertEquals("1", TokenUtils.getAgreementVersion())
        // Dialogs already shown are counted so that only those opened by the third launch are
        // checked.
        val before = ShadowDialog.getShownDialogs().size
        Jobs.home()
        Jobs.settle()
        assertFalse(ShadowDialog.getShownDialogs().drop(before).any { Jobs.find(it.window!!.decorView, "协议条款更新") != null })
    }

    @Test
    fun paySlipOpensAfterThePasswordAndShowsTheSections() {
        val main = Jobs.home()
        Jobs.click(main, "工资条查询")
        Backend.waitUntil { dialogShows("请输入密码") }
        // A wrong password leaves the user on the home screen with an error toast.
        dialogInput("wrong1")
        clickDialog("确定")
        waitToast("密码错误")
        // nextStartedActivity consumes the intent, so it is null here only if nothing was started.
        assertNull(shadowOf(main).nextStartedActivity)
        Jobs.click(main, "工资条查询")
        Backend.waitUntil { dialogShows("请输入密码") }
        dialogInput("admin123")
        clickDialog("确定")
        // peek leaves the intent in place for Jobs.next to take.
        Backend.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val slip = Jobs.next(main)
        assertTrue(slip is PaySlipActivity)
        Backend.waitUntil { Screens.texts(slip).contains("实发工资") }
        assertTrue(Screens.texts(slip).containsAll(listOf("2024年5月", "计算标准(元)", "基本工资", "应减明细(元)", "社保个人部分", "加班工资")))
        // An item this slip does not carry is not listed.
        assertFalse(Screens.texts(slip).contains("高温补贴"))
    }

    @Test
    fun workerWithoutPasswordSetsOneThenGetsThePrompt() {
        // The worker has no pay-slip password, so the tap starts SetPasswordActivity instead of
        // the password prompt.
        val main = Jobs.home("token-worker")
        Jobs.click(main, "工资条查询")
        Backend.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val set = Jobs.next(main) as SetPasswordActivity
        val b = set.mBinding as ActivitySetPasswordBinding
        Backend.waitUntil { Screens.texts(set).contains("设置密码") }
        // The checks come in order: empty password, then a mismatched repeat, then a confirm
        // dialog before saving.
        Jobs.click(set, "确定")
        waitToast("请输入密码")
        b.txtNewPwd.setText("li2001"); b.txtRePwd.setText("li2002")
        Jobs.click(set, "确定")
        waitToast("两次密码输入不一致")
        b.txtRePwd.setText("li2001")
        Jobs.click(set, "确定")
        clickDialog("确定")
        waitToast("密码设置成功")
        Jobs.click(main, "工资条查询")
        Backend.waitUntil { dialogShows("请输入密码") }
        dialogInput("li2001")
        clickDialog("确定")
        Backend.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val slip = Jobs.next(main)
        Backend.waitUntil { Screens.texts(slip).contains("实发工资") }
        assertFalse(Screens.texts(slip).contains("加班工资")) // the worker's own slip, not the admin's
    }

    @Test
    fun settingsChangeAndResetThePassword() {
        val main = Jobs.home()
        clickImageAction(main)
        val settings = Jobs.next(main)
        Jobs.click(settings, "修改安全密码")
        val set = Jobs.next(settings)
        val b = (set as SetPasswordActivity).mBinding as ActivitySetPasswordBinding
        Backend.waitUntil { Screens.texts(set).contains("修改密码") }
        Jobs.click(set, "确定")
        waitToast("请输入原密码")
        // A wrong old password is rejected only after the confirm dialog, with its own toast.
        b.txtOldPwd.setText("admin000"); b.txtNewPwd.setText("zhang1001"); b.txtRePwd.setText("zhang1001")
        Jobs.click(set, "确定"); clickDialog("确定")
        waitToast("原密码错误")
        b.txtOldPwd.setText("admin123")
        Jobs.click(set, "确定"); clickDialog("确定")
        waitToast("密码修改成功")

        Jobs.click(settings, "重置安全密码")
        val reset = Jobs.next(settings)
        val r = (reset as ReSetPasswordActivity).mBinding as ActivityReSetPasswordBinding
        // The reset screen shows the account's phone number.
        assertEquals("13800000001", r.lblPhone.text.toString())
        Jobs.click(reset, "确定")
        // Confirming without a code gives a toast before any code has been requested.
        waitToast("请输入验证码")
        Jobs.click(reset, "获取验证码")
        waitToast("验证码发送成功，请注意查收")
        r.txtCode.setText("1234")
        Jobs.click(reset, "确定"); clickDialog("确定")
        waitToast("密码设置成功")
        // the reset password is empty: the pay slip now asks to set one
        Jobs.click(main, "工资条查询")
        Backend.waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == SetPasswordActivity::class.java.name }
    }

    @Test
    fun performanceShowsTheMonthsItems() {
        val screen = Jobs.tile(Jobs.home(), "月度绩效")
        Backend.waitUntil { Screens.texts(screen).contains("绩效得分") }
        // The admin and the worker each see only their own figures.
        assertTrue(Screens.texts(screen).containsAll(listOf("2024年5月", "产量完成率", "102%", "质量合格率")))
        assertFalse(Screens.texts(screen).contains("安全违规次数"))
        val worker = Jobs.tile(Jobs.home("token-worker"), "月度绩效")
        Backend.waitUntil { Screens.texts(worker).contains("绩效得分") }
        assertTrue(Screens.texts(worker).containsAll(listOf("96%", "88")))
        assertFalse(Screens.texts(worker).contains("102%"))
    }

    @Test
    fun ownInfoShowsAndEditsTheIdCardDetails() {
        val main = Jobs.home()
        // The "<" row opens the user's own info screen.
        Jobs.click(main, "<")
        val info = Jobs.next(main)
        assertTrue(Screens.texts(info).containsAll(listOf("张管理", "总经办", "MT1001", "修改身份证信息")))
        Jobs.click(info, "修改身份证信息")
        val edit = Jobs.next(info) as EditUserInfoActivity
        val b = edit.mBinding as ActivityEditUserInfoBinding
        Jobs.click(edit, "提交")
        // The toast is asserted at once, without waiting, because the form's checks show their
        // toasts as soon as submit is clicked. They follow field order: the ID number first, then
        // the emergency contact.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        b.txtIdCardNo.setText("330206198203150018"); b.txtAddressIdCard.setText("浙江省宁波市北仑区明州路88号")
        b.txtValidity.setText("2016.03.01-2036.03.01"); b.txtAddressLife.setText("宁波市北仑区新碶街道华山路12号")
        Jobs.click(edit, "提交")
        assertEquals("请输入紧急联系人", ShadowToast.getTextOfLatestToast())
        b.txtLineMan.setText("张丽"); b.txtLinePhone.setText("13900001111")
        Jobs.click(edit, "提交")
        clickDialog("确定")
        waitToast("员工信息保存成功")
        // Saving closes the edit screen, and reloading the user shows the stored values.
        assertTrue(edit.isFinishing)
        reloadedUser(main) { it.idCardNo == "330206198203150018" && it.lineMan == "张丽" }
    }

    @Test
    fun ownInfoChangesTheShoeSizeAndOpensThePhotoScreen() {
        val main = Jobs.home()
        Jobs.click(main, "<")
        val info = Jobs.next(main)
        Jobs.click(info, "修改厂服尺寸")
        val sizes = Jobs.next(info)
        Jobs.click(sizes, "鞋子")
        Backend.waitUntil { dialogShows("43") }
        // The chosen size is saved straight away, shown on the sizes screen and returned on
        // reload.
        clickDialog("43")
        waitToast("操作成功")
        assertTrue(Screens.texts(sizes).contains("43"))
        reloadedUser(main) { it.shoesSize == "43" }
        // Tapping the name row starts the photo screen.
        Jobs.click(info, "张管理")
        Backend.waitUntil { shadowOf(info).peekNextStartedActivity() != null }
        assertEquals(SetUserPhotoActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    /**
     * Runs in Robolectric's native graphics mode, where Bitmaps hold real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cardCaptureFillsTheFormFromTheCardImage() {
        // One camera is registered and the permission granted, so the capture screens can open a
        // camera without a prompt.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Jobs.home()
        Jobs.click(main, "<")
        val info = Jobs.next(main)
        Jobs.click(info, "修改身份证信息")
        val edit = Jobs.next(info) as EditUserInfoActivity
        val b = edit.mBinding as ActivityEditUserInfoBinding

        b.btnScanIdCardFront.performClick()
        // Front side: from the name, address and ID number lines, only the number and address
        // fields are filled.
        scanIdCard(edit, "姓名 王建国\n性别 男 民族 汉\n出生 1985年7月9日\n住址 浙江省宁波市镇海区骆驼街道盛兴路66号\n公民身份号码 330211198507091234")
        waitToast("身份证识别成功")
        assertEquals("330211198507091234", b.txtIdCardNo.text.toString())
        assertEquals("浙江省宁波市镇海区骆驼街道盛兴路66号", b.txtAddressIdCard.text.toString())
        b.btnScanIdCardBack.performClick()
        // Back side: only the validity field fills in.
        scanIdCard(edit, "中华人民共和国\n居民身份证\n签发机关 宁波市公安局镇海分局\n有效期限 2015.06.20-2035.06.20")
        waitToast("身份证识别成功")
        assertEquals("2015.06.20-2035.06.20", b.txtValidity.text.toString())

        b.btnScanBankCard.performClick()
        val bank = Jobs.next(edit)
        frame(camera(bank), "中国农业银行\n6228 4803 0212 3456 789")
        // A card from another bank is rejected with a toast and leaves the number empty.
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "银行卡错误，工资卡仅支持中国工商银行" }
        assertEquals("", b.txtBankCardNo.text.toString())
        b.btnScanBankCard.performClick()
        val bank2 = Jobs.next(edit)
        // A frame without a code does not finish the bank-card screen.
        frame(camera(bank2), "")
        assertFalse(bank2.isFinishing)
        frame(camera(bank2), "中国工商银行\n6222 0239 0100 1234 567\nVALID THRU 08/29")
        waitToast("银行卡识别成功")
        // The number is stored without the spaces printed on the card.
        assertEquals("6222023901001234567", b.txtBankCardNo.text.toString())
    }

    /** The capture screen EditUserInfoActivity started, shown the card whose printed text is given. */
    private fun scanIdCard(edit: Activity, text: String) {
        // Takes the intent EditUserInfoActivity started and builds the capture screen from it.
        val intent = shadowOf(edit).nextStartedActivity
        val controller = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup()
        val capture = controller.get()
        // There is no real surface here, so the callback is called by hand.
        capture.surfaceCreated(null)
        ShadowLooper.idleMainLooper()
        val cam = camera(capture)
        var n = 0
        // A frame is sent on polls 0, 20, 40 and so on, not on every check, until the capture
        // screen finishes. idle = false leaves the main looper alone inside the wait.
        Backend.waitUntil { if (n++ % 20 == 0) frame(cam, text, idle = false); capture.isFinishing }
        // The capture screen's lifecycle is run to its end before the next scan builds a new one.
        controller.pause().stop().destroy()
    }

    private fun camera(activity: Activity): Camera {
        // Reads private fields by reflection: cameraManager on the activity, then camera on that
        // manager. Renaming either field breaks these tests.
        val manager = activity.javaClass.getDeclaredField("cameraManager").apply { isAccessible = true }.get(activity)
        return manager.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as Camera
    }

    /** Hands the camera one NV21 preview frame: white, with the text as a QR code in the middle ("" = no code). */
    private fun frame(camera: Camera, text: String, idle: Boolean = true) {
        val size = camera.parameters.previewSize
        val w = size.width; val h = size.height
        // This is the NV21 layout: a w*h luma plane followed by interleaved chroma at quarter
        // size. For example, 640x480 gives 307200 + 153600 = 460800 bytes. The luma is filled with
        // 235 and the chroma with 128.
        val data = ByteArray(w * h * 3 / 2) { if (it < w * h) 235.toByte() else 128.toByte() }
        if (text.isNotEmpty()) {
            // The code's side is two fifths of the shorter side. On a 640x480 frame that is 192,
            // placed at x0 = 224 and y0 = 144.
            val s = minOf(w, h) * 2 / 5
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, s, s, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
            val x0 = (w - s) / 2; val y0 = (h - s) / 2
            // Only luma bytes change: each set module writes 16 into its pixel.
            for (y in 0 until s) for (x in 0 until s) if (m[x, y]) data[(y0 + y) * w + x0 + x] = 16
        }
        // Hands the frame to the preview callback registered on the camera.
        shadowOf(camera).invokePreviewCallback(data)
        if (idle) ShadowLooper.idleMainLooper()
    }
}
