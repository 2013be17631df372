/*
 * Helpers that act on screens as a user would. They log a token in and open the home grid, tap or
 * type into the visible view showing a word, build the screen an activity started last, and give
 * background network answers time to reach the main looper. find is the lookup shared by click,
 * type, row, clickDialog and the tests. It searches depth first, skips hidden subtrees, and
 * matches a TextView by its exact text, or by its hint while the text is empty. Every action idles
 * the main looper before returning, so the caller sees its effect at once.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarenex.mt_home.mvp.view.MainActivity
import com.drarenex.mt_home.utils.TokenUtils
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Walks the app as a person does: the home grid of a stand-in user, its tiles, the screens they open. */
object Jobs {
    /** The home grid of the user whose token is given (token-admin: every flag; token-worker: few). */
    fun home(token: String = "token-admin"): MainActivity {
        // The token is stored before MainActivity is built, so the grid loads that user's tiles;
        // the wait ends once 通知公告 is shown.
        TokenUtils.handleLoginSuccess(token)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.waitUntil { Screens.texts(main).contains("通知公告") }
        return main
    }

    /** Taps the view that a person sees showing text, as its word or its hint (or its nearest clickable parent). */
    fun click(activity: Activity, text: String) {
        Screens.texts(activity)
        val view = find(activity.window.decorView, text)
        assertNotNull("no view shows \"$text\" in " + activity.javaClass.simpleName, view)
        // A view with zero width or height has not been laid out where a person could see it, so
        // it is not tapped.
        assertTrue("\"$text\" is drawn with no size in " + activity.javaClass.simpleName, view!!.width > 0 && view.height > 0)
        var v: View = view
        // Climbs to the nearest ancestor with a listener; a CompoundButton stops the climb because
        // its performClick toggles it even without one.
        while (!v.hasOnClickListeners() && v !is android.widget.CompoundButton && v.parent is View) v = v.parent as View
        v.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Types value into the field that a person sees showing the hint word. */
    fun type(activity: Activity, hint: String, value: String) {
        Screens.texts(activity)
        // Because find matches a hint only while the field is empty, type finds a field once;
        // after that, its text replaces the hint.
        val field = find(activity.window.decorView, hint) as? android.widget.EditText
        assertNotNull("no field shows \"$hint\" in " + activity.javaClass.simpleName, field)
        assertTrue("\"$hint\" is drawn with no size", field!!.width > 0 && field.height > 0)
        field.setText(value)
        ShadowLooper.idleMainLooper()
    }

    /** The screen that activity started last, created and shown, after its first answers came. */
    fun next(activity: Activity): Activity {
        ShadowLooper.idleMainLooper()
        // Consumes the most recent start, so a second call without a new start fails with this
        // error.
        val intent: Intent = shadowOf(activity).nextStartedActivity ?: error("nothing started from " + activity.javaClass.simpleName)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Built from the very intent that was started, extras included, so the screen reads what
        // its starter passed.
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return screen
    }

    /** Tile title -> the screen it opens. */
    fun tile(main: MainActivity, title: String): Activity {
        click(main, title)
        return next(main)
    }

    /** Lets the network answers arrive and the main looper run them. */
    fun settle() {
        // Thirty rounds of a 10 ms sleep and an idle, about 300 ms in all; answers slower than
        // that have not arrived when it returns.
        repeat(30) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
    }

    /** Today as the screens show dates (yyyy-MM-dd). */
    fun today(): String = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())

    /** The texts of the list row that shows text. */
    fun row(a: Activity, text: String): List<String> {
        var v = find(a.window.decorView, text)!!
        // Climbs to the direct child of a RecyclerView, the root of the row; with no such
        // ancestor, the cast eventually fails.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return Screens.texts(v)
    }

    fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && (view.text.toString() == text || view.text.isEmpty() && view.hint?.toString() == text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}

/** Clicks the view showing text in the showing dialog shown last that has one (waiting for answers that open it). */
fun clickDialog(text: String) {
    var view: View? = null
    // Dialogs are searched newest first and only while showing, so an older dialog behind the
    // latest one can still match; the view found is clicked itself, with no climb to a parent.
    Backend.waitUntil {
        view = org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed()
            .filter { it.isShowing }.firstNotNullOfOrNull { Jobs.find(it.window!!.decorView, text) }
        view != null
    }
    view!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** Clicks the title bar's image action number index (the ones without text, e.g. settings). */
fun clickImageAction(activity: Activity, index: Int = 0) {
    // Collects the TitleBar's ImageViews that have click listeners, in depth-first order; an index
    // past the last one throws.
    val bar = activity.findViewById<com.xuexiang.xui.widget.actionbar.TitleBar>(R.id.topbar)
    val images = mutableListOf<View>()
    fun walk(v: View) {
        if (v is android.widget.ImageView && v.hasOnClickListeners()) images += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(bar)
    images[index].performClick()
    ShadowLooper.idleMainLooper()
}
