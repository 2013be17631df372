/*
 * Inflates every layout in R.layout through its generated ViewBinding class, found by reflection.
 * It then checks that bind on the inflated root returns a binding over that same root. Failures
 * are collected rather than thrown, so one run reports every broken layout. At the end, at least
 * 255 bindings must have run, so a naming change that makes every class lookup miss cannot pass
 * with nothing checked.
 */
package com.drarenex.mt_home

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every binding class inflates its layout and binds: a layout that lacks a bound view fails. */
    @Test
    fun everyLayoutBindsThroughItsBindingClass() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val failed = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            // Field name to class name: activity_vacation_user becomes
            // ActivityVacationUserBinding.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Layouts with no generated binding class are skipped and not counted.
            val cls = try { Class.forName("com.drarenex.mt_home.databinding.$name") } catch (e: ClassNotFoundException) { continue }
            try {
                // a <merge> layout's binding inflates into a parent
                val binding = (try { cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                    catch (e: NoSuchMethodException) { cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(inflater.context)) }) as ViewBinding
                // bind looks up each bound id in the tree and throws when one is missing, which is
                // the failure this test is for.
                assertEquals(binding.root, cls.getMethod("bind", android.view.View::class.java).invoke(null, binding.root).let { (it as ViewBinding).root })
                bound++
            } catch (e: Exception) {
                // Reflection wraps the real error in an InvocationTargetException, so its cause is
                // the one reported.
                failed += name + ": " + (e.cause ?: e)
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
        // The count guards against a pass in which most bindings were silently skipped.
        assertTrue("bound only $bound", bound >= 255)
    }
}
