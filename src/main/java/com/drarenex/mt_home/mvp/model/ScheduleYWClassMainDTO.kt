/*
 * Holds one user's schedule items for a year and month; itemList may be null.
 */
package com.drarenex.mt_home.mvp.model

data class ScheduleYWClassMainDTO(
    var id: Int = 0,
    var userId: Int = 0,
    var userName: String = "",
    var year: String = "",
    var month: String = "",
    var itemList: List<ScheduleTimeBean>? = null
)
