/*
 * Carries one points-reward exchange request: who applied, when, the points and change text, the
 * section's reviewer, result, opinion and time, and a user list; every property has a default.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

data class PointsRewardExchangeDTO(
    var id: Int = 0,
    var userId: Int = 0,
    var userName: String = "",
    var userDept: String = "",
    var applyDatetime: Date? = null,
    var changeInfo: String = "",
    var changePoints: Int = 0,
    var sectionId: Int = 0,
    var sectionMan: String = "",
    var sectionResult: String = "",
    var sectionOpinion: String = "",
    var sectionDatetime: Date? = null,
    var flag: Int = 0,
    var userList: ArrayList<UserBean> = ArrayList()
)
