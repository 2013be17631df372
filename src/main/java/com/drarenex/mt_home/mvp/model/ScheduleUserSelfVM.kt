/*
 * Mutable record of one user's time id for a single day.
 */
package com.drarenex.mt_home.mvp.model

data class ScheduleUserSelfVM(
    var userId: String = "",
    var timeId: Int = 0,
    var theDay: String = "",
    var unChecked: Int = 0,
)
