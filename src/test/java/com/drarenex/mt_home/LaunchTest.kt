/*
 * Starts whichever activity the manifest marks as the launcher and checks the version label it
 * shows. It then advances the main looper two seconds and expects LoginActivity to have been
 * started and the first screen to be finishing, which is the path taken when no login token is
 * stored.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.drarenex.mt_home.mvp.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashShowsVersionThenOpensLoginWithoutToken() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Resolving the launcher intent finds the entry activity by its manifest entry, so the
        // class is not named in the test.
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val splash = Robolectric.buildActivity(cls, launcher.setClassName(app, info.name)).setup().get()
        assertEquals("V2.0.101 (Build 276)", splash.findViewById<TextView>(R.id.lblVersion).text.toString())
        // Runs only the posted work that falls due within two seconds of looper time.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(true, splash.isFinishing)
    }
}
