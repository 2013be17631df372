/*
 * Drives login end to end under Robolectric against a local backend that is started before each
 * test and stopped after it. A correct phone and code store the worker's token and open the main
 * grid. A wrong code toasts the server's message and stores nothing. An empty code keeps the
 * button disabled, a rejected token sends the user back to login marked for relogin, and logging
 * out from settings clears the token. Each test builds its own activities, so the tests share only
 * the server and the stored token.
 */
package com.drarenex.mt_home

import backend.BackendServer
import com.drarenex.mt_home.databinding.ActivityLoginBinding
import com.drarenex.mt_home.mvp.view.LoginActivity
import com.drarenex.mt_home.mvp.view.MainActivity
import com.drarenex.mt_home.utils.TokenUtils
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    /**
     * Fills both fields by their on-screen labels and ticks the agreement box only when it is
     * unticked, because clicking a ticked box would clear it again. It then presses login and
     * returns the screen without waiting; each caller waits for its own outcome.
     */
    private fun login(phone: String, code: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Jobs.type(login, "手机号", phone)
        Jobs.type(login, "验证码", code)
        if (!(login.mBinding as ActivityLoginBinding).chkAgree.isChecked) Jobs.click(login, "同意")
        Jobs.click(login, "登录")
        return login
    }

    @Test
    fun workerLogsInAndSeesOnlyTheTilesOfItsFlags() {
        val login = login("13800000002", "5678")
        // The token is read only after the next activity has been started, because the login
        // answer arrives asynchronously.
        Backend.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("token-worker", TokenUtils.getToken())
        val main = Jobs.next(login)
        // The tiles come from the backend after the main screen starts, so the grid is awaited
        // before its texts are compared.
        Backend.waitUntil { Screens.texts(main).contains("通知公告") }
        val tiles = Screens.texts(main)
        assertTrue(tiles.containsAll(listOf("通知公告", "考勤查询", "物流部排班查询(员工)")))
        assertFalse(tiles.contains("请购单审批"))
        assertFalse(tiles.contains("物流部排班查询(部门)"))
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndStays() {
        val login = login("13800000002", "0000")
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("手机号或验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(TokenUtils.hasToken())
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun emptyCodeKeepsLoginDisabled() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = login.mBinding as ActivityLoginBinding
        binding.txtPhone.setText("13800000002")
        binding.chkAgree.isChecked = true
        // With the code empty the button is disabled even though the phone and the agreement are
        // set; typing the code alone then enables it.
        assertFalse(binding.btnLogin.isEnabled)
        binding.txtCode.setText("5678")
        assertTrue(binding.btnLogin.isEnabled)
    }

    @Test
    fun unknownTokenBringsTheLoginScreenBack() {
        // Stores a token the backend does not know, so the main screen's first request is
        // rejected.
        TokenUtils.handleLoginSuccess("expired")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The relaunched login carries forRelogin=true, and by then the stored token has been
        // dropped.
        assertTrue(next.getBooleanExtra("forRelogin", false))
        assertFalse(TokenUtils.hasToken())
    }

    @Test
    fun logoutFromSettingsClearsTheTokenAndOpensLogin() {
        val main = Jobs.home()
        // Settings is opened from the main screen's image action, and logging out asks for
        // confirmation before it clears anything.
        clickImageAction(main)
        val settings = Jobs.next(main)
        Jobs.click(settings, "退出登录")
        clickDialog("确定")
        assertFalse(TokenUtils.hasToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
