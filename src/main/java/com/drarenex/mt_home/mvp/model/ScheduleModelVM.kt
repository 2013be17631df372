package com.drarenex.mt_home.mvp.model

/**
 * Body of a new schedule order: the shift (timeId), the checker, a title for the period and the
 * selected days.
 */
data class ScheduleModelVM(
    var token: String = "",
    var timeId: String = "",
    var checkerId: String = "",
    var title: String = "",
    var scheduleSub: ArrayList<ScheduleSubBean> = ArrayList()
)
