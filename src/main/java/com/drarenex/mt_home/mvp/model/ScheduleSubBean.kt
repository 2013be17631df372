package com.drarenex.mt_home.mvp.model

/**
 * One day of a schedule order (ScheduleMainBean.scheduleSubList); scheduleDate is "yyyy-MM-dd".
 */
data class ScheduleSubBean(
    var id: Int = 0,
    var mainId: Int = 0,
    var scheduleDate: String = ""
) {
    /** The day part of scheduleDate, whatever time part the server appends. */
    val scheduleDateString: String
        get() = if (scheduleDate.length > 10) scheduleDate.substring(0, 10) else scheduleDate
}
