package com.drarenex.mt_home.mvp.model

/**
 * One selectable row of a schedule list: a day ("yyyy-MM-dd") or a category, with its selection.
 */
data class ScheduleTimeForSel(
    var id: Int = 0,
    var title: String = "",
    var sel: Boolean = false
)
