/*
 * Exercises notices, push messages, deep-link routing and the web tiles against a local backend
 * that is restarted for every test. Tests act through the UI and then check the effect twice: on
 * screen with Screens.texts, and on the server by reading its record endpoints over HTTP with
 * records(). Deep links all take one path. A push notification or a notice action starts
 * RouterUtils with the link in extra "url", RouterUtils finishes at once after starting the target
 * screen, and route() returns that target's intent. Push registrations are checked in the server's
 * device list under the logged-in user's token.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import cn.jpush.android.service.JPushMessageReceiver
import com.drarenex.mt_home.databinding.ActivityLoginBinding
import com.drarenex.mt_home.databinding.ActivityNoticeInfoBinding
import com.drarenex.mt_home.mvp.view.*
import com.drarenex.mt_home.utils.RouterUtils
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Notices, push messages and their routes, web pages. */
@RunWith(RobolectricTestRunner::class)
class NoticePushJobsTest {
    private lateinit var server: BackendServer
    /**
     * A getter, evaluated on every access, so it always returns the application of the running
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /**
     * Fetches a backend path as plain text. The caller appends the token query itself, so the same
     * helper reads both the admin's and the worker's records.
     */
    private fun records(path: String) = URL("http://127.0.0.1:${server.port()}$path").readText()

    /**
     * Passes only once the activity shows exactly this text; the wait absorbs the delay of the
     * backend's answer.
     */
    private fun shows(a: Activity, text: String) = Backend.waitUntil { Screens.texts(a).contains(text) }

    /** RouterUtils as the app starts it (extra "url"); returns the screen it opened. */
    private fun route(intent: Intent): Intent {
        // setup() takes RouterUtils through its lifecycle. The test fails unless it has already
        // finished itself, and the screen it started is then popped from its shadow.
        val router = Robolectric.buildActivity(RouterUtils::class.java, intent).setup().get()
        assertTrue(router.isFinishing)
        return shadowOf(router).nextStartedActivity
    }

    @Test
    fun noticesListOpenAttachmentRouteDeleteAndClear() {
        val n = Jobs.tile(Jobs.home(), "通知公告")
        shows(n, "关于清明节放假安排的通知"); shows(n, "三月份安全生产月度总结")
        Jobs.click(n, "关于清明节放假安排的通知")
        val info = Jobs.next(n) as NoticeInfoActivity
        shows(info, "4月4日至4月6日放假调休，共3天。各车间请做好节前设备点检与安全检查。")
        // This plain notice hides the action button; the repair notice below is the one that
        // offers 操作.
        assertFalse((info.mBinding as ActivityNoticeInfoBinding).btnAction.isShown)
        // The attachments are listed in a dialog. Choosing the file starts ACTION_VIEW on its
        // backend URL, which must serve real PDF bytes beginning with %PDF.
        Jobs.click(info, "查看附件"); clickDialog("放假安排.pdf")
        val file = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:${server.port()}/files/notice/holiday.pdf", file.action to file.dataString)
        assertTrue(URL(file.dataString).readText().startsWith("%PDF"))
        // The list activity is still alive under the notice screen, so the next clicks go to n
        // directly.
        Jobs.click(n, "维修单待您审核")
        val info2 = Jobs.next(n)
        shows(info2, "冷镦车间3号机维修单已提交，请及时审核。")
        Jobs.click(info2, "操作")
        // The notice's action is a deep link, and it is followed through RouterUtils to the repair
        // list with orderId 3.
        val target = route(shadowOf(info2).nextStartedActivity)
        assertEquals(RepairReportListActivity::class.java.name to "3", target.component!!.className to target.getStringExtra("orderId"))
        Jobs.click(n, "删除"); clickDialog("确定")
        // The delete is confirmed by its toast and then checked in two places: the on-screen list
        // and the server's records for the admin token.
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertFalse(Screens.texts(n).contains("关于清明节放假安排的通知"))
        assertFalse(records("/home/notice/getNotices?token=token-admin").contains("关于清明节放假安排的通知"))
        Jobs.click(n, "清空"); clickDialog("确定")
        // The clear shows the same toast text as the earlier delete, so waiting on the toast alone
        // could pass at once. The wait also requires the remaining repair notice to be gone.
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" && !Screens.texts(n).contains("维修单待您审核") }
        assertFalse(Screens.texts(n).contains("三月份安全生产月度总结"))
        assertFalse(records("/home/notice/getNotices?token=token-admin").contains("三月份安全生产月度总结"))
    }

    @Test
    fun theThreeWebPagesLoadFromTheBackendSetting() {
        val main = Jobs.home()
        val host = "http://127.0.0.1:${server.port()}"
        // The expected URLs are compared as exact strings, including the capital O in the third
        // path and its UserType=2, against the last URL each tile's WebView loaded.
        for ((tile, url) in listOf(
            "车间数据统计" to "$host/other/MobileIndex/Index",
            "冷镦异常审核(车间主任)" to "$host/other/Device_Abnormal_LD/ListView?UserType=1&UserId=1001",
            "冷镦异常审核(检验员)" to "$host/Other/Device_Abnormal_LD/ListView?UserType=2&UserId=1001")) {
            val web = Jobs.tile(main, tile)
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun anOpenedPushMessageGoesThroughRouterUtilsToItsScreenWithItsOrderId() {
        Jobs.home()
        // The broadcast plays the push SDK reporting an opened notification, and its extra JSON
        // carries the deep link under uri.
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
            .putExtra(JPushMessageReceiver.EXTRA_TITLE, "检具联络单")
            .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"uri\":\"mthome://cubingContact?orderId=12\"}"))
        // Runs the receiver's work on the main looper, so the started activity is recorded before
        // it is read.
        ShadowLooper.idleMainLooper()
        // The receiver starts RouterUtils from the application, so the started intent is taken
        // from the application's shadow.
        val router = shadowOf(app).nextStartedActivity
        assertEquals(RouterUtils::class.java.name to "mthome://cubingContact?orderId=12", router.component!!.className to router.getStringExtra("url"))
        val target = route(router)
        assertEquals(CubingContactListActivity::class.java.name to "12", target.component!!.className to target.getStringExtra("orderId"))
    }

    @Test
    fun routerTableOfTheSixteenNames() {
        Jobs.home()
        val table = mapOf(
            "applyPurchase" to ApplyPurchaseListActivity::class.java, "cubingContact" to CubingContactListActivity::class.java,
            "engineeringDesignChangeReview" to EngineeringDesignChangeReviewListActivity::class.java,
            "initialObject" to InitialObjectListActivity::class.java, "instruction" to InstructionListActivity::class.java,
            "instructionFinish" to InstructionFinishListActivity::class.java, "materSubstitution" to MaterSubstitutionListActivity::class.java,
            "notice" to NoticeActivity::class.java, "procurementContract" to ProcurementContractListActivity::class.java,
            "produceContact" to ProduceContactListActivity::class.java, "productETOrder" to ProductETOrderListActivity::class.java,
            "repair" to RepairReportListActivity::class.java, "reportChanges" to ReportChangesListActivity::class.java,
            "specialPurchaseOrder" to SpecialPurchaseOrderListActivity::class.java, "webview" to WebViewActivity::class.java,
            "workcontanct" to WorkContactListActivity::class.java)
        for ((name, cls) in table) {
            val t = route(Intent(app, RouterUtils::class.java).putExtra("url", "mthome://$name?orderId=7"))
            // The route name is the assertion message, so a failing entry is named in the report.
            assertEquals(name, cls.name to "7", t.component!!.className to t.getStringExtra("orderId"))
        }
        // A plain http link is not an mthome link. It goes to WebViewActivity with the whole URL
        // in extra uri, not url, and that screen loads the URL unchanged.
        val web = route(Intent(app, RouterUtils::class.java).putExtra("url", "http://127.0.0.1/other/page?a=1&b=2"))
        assertEquals(WebViewActivity::class.java.name to "http://127.0.0.1/other/page?a=1&b=2", web.component!!.className to web.getStringExtra("uri"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        assertEquals("http://127.0.0.1/other/page?a=1&b=2", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aRegistrationBeforeLoginIsBoundAfterLogin() {
        // The registration arrives while the login screen is open and before any token exists, yet
        // the id must end up bound to the worker after login.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_REGISTRATION)
            .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, "1a0018970a8b2c3d4e6"))
        ShadowLooper.idleMainLooper()
        Jobs.type(login, "手机号", "13800000002")
        Jobs.type(login, "验证码", "5678")
        if (!(login.mBinding as ActivityLoginBinding).chkAgree.isChecked) Jobs.click(login, "同意")
        Jobs.click(login, "登录")
        Backend.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        Jobs.next(login)
        // Binding happens only after login succeeds, so the server's device list for the worker
        // token is polled until the id appears.
        Backend.waitUntil { records("/home/devices/list?token=token-worker").contains("1a0018970a8b2c3d4e6") }
    }

    @Test
    fun aPushRegistrationBindsTheDevice() {
        Jobs.home()
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_REGISTRATION)
            .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, "1a0018970a8b2c3d4e5"))
        // With a session already open, the id is bound at once and recorded with deviceType "0".
        Backend.waitUntil { records("/home/devices/list?token=token-admin").contains("1a0018970a8b2c3d4e5") }
        assertTrue(records("/home/devices/list?token=token-admin").contains("\"deviceType\":\"0\""))
    }
}
