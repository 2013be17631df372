/*
 * Keeps an ordered list of live activities in one shared instance: each is added once when created
 * and removed when it finishes, and popCurrentActivity finishes the newest entry.
 */
package com.drarenex.mt_home.utils

import android.app.Activity

/** The app's live activities, oldest first (BaseActivity pushes on create, removes on finish). */
class ActivityStack private constructor() {
    private val activities = ArrayList<Activity>()

    fun pushActivity(activity: Activity) {
        // The contains check stops an activity that is pushed twice from appearing twice in the
        // list.
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** True when an unfinished activity of this class is on the stack. */
    fun existsActivity(clazz: Class<*>): Boolean =
        activities.any { it.javaClass == clazz && !it.isFinishing }

    /** Finishes the top activity and drops it from the stack. */
    fun popCurrentActivity() {
        val top = activities.lastOrNull() ?: return
        // The activity is removed before finish(), so a later removeActivity call for it finds
        // nothing and does nothing.
        activities.remove(top)
        top.finish()
    }

    companion object {
        private val stack = ActivityStack()

        val instance: ActivityStack?
            @JvmName("instance") get() = stack

        @JvmStatic
        fun getInstance(): ActivityStack? = stack
    }
}
