/*
 * Reads a screen as the tests see it: after idling the main looper, it lays the window out at a
 * fixed 1080 by 8000 pixels and collects the non-blank texts of visible views, depth first in
 * child order. draw renders the screen at phone size into a PNG, and print logs its texts.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper

/** Reads what a screen shows: the texts of its visible views, in layout order. */
object Screens {
    fun texts(activity: Activity): List<String> {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // The 8000-pixel height lets long pages and lists lay out far more rows than a phone would
        // show, so texts below the fold are read too.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        return texts(root)
    }

    fun texts(view: View): List<String> {
        // Subtrees that are INVISIBLE or GONE are dropped whole, so hidden sections never match.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /** Draws the screen as a phone shows it (720 x 1400) into target/screens/NAME.png; the test class needs
     *  @GraphicsMode(GraphicsMode.Mode.NATIVE) for real pixels. */
    fun draw(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1400)
        val bitmap = android.graphics.Bitmap.createBitmap(720, 1400, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The folder is relative to the working directory the tests run in, and mkdirs creates it
        // first.
        java.io.File("target/screens").mkdirs()
        java.io.FileOutputStream("target/screens/$name.png").use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun print(activity: Activity) {
        println("== " + activity.javaClass.simpleName + ": " + texts(activity).joinToString(" | "))
    }
}
