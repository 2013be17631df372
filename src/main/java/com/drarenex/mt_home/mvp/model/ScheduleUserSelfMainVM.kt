package com.drarenex.mt_home.mvp.model

/**
 * 人员排班信息ViewModel
 */
data class ScheduleUserSelfMainVM(
    var id: Int = 0,
    var token: String = "",
    var userId: String = "",
    var year: String = "",
    var month: String = "",
    var checkerId: String = "",
    var checkerName: String = "",
    var scheduleSub: ArrayList<ScheduleUserSelfVM>? = null
)
