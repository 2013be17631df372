/*
 * Walks launch, login and main in one Robolectric test, with a backend started first and stopped
 * in finally even when an assertion fails. Robolectric only records started activities, so each
 * next screen is built by hand from the recorded intent. Delayed work is driven by advancing the
 * main looper, and backend answers are waited for by polling with Backend.waitUntil.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import com.drarenex.mt_home.databinding.ActivityLoginBinding
import com.drarenex.mt_home.mvp.view.LaunchActivity
import com.drarenex.mt_home.mvp.view.LoginActivity
import com.drarenex.mt_home.mvp.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The program as a person meets it: the splash, the login screen, and after logging in as the
 * stand-in's user 13800000001 the home grid; each screen's texts are printed as it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun splashLoginHome() {
        val server = Backend.start()
        try {
            val splash = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            Screens.print(splash)
            // Runs main-looper tasks posted up to two seconds ahead; the next line expects the
            // launch screen to have started its successor by then.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val toLogin = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
            Screens.print(login)
            Jobs.type(login, "手机号", "13800000001")
            Jobs.type(login, "验证码", "1234")
            // Clicked only when unchecked, because a click on a ticked box would untick it.
            if (!(login.mBinding as ActivityLoginBinding).chkAgree.isChecked) Jobs.click(login, "同意")
            Jobs.click(login, "登录")
            var toMain: Intent? = null
            // Polled rather than read once: the start follows a backend answer, so it may come
            // later than the click.
            Backend.waitUntil { toMain = shadowOf(login).nextStartedActivity; toMain != null }
            assertEquals(MainActivity::class.java.name, toMain!!.component!!.className)
            val main: Activity = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
            Backend.waitUntil { Screens.texts(main).contains("请购单审批") }
            Screens.print(main)
            assertTrue(Screens.texts(main).containsAll(listOf("通知公告", "考勤查询", "休假审批", "车间产量查询")))
        } finally {
            server.stop()
        }
    }
}
