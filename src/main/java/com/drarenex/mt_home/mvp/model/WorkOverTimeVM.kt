/*
 * Carries one overtime record as a mutable data class, and every field defaults to zero, an empty
 * string or an empty list.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

/**
 * Dates and times stay plain strings, and nothing here parses or checks their format.
 */
data class WorkOverTimeVM(
    var id: Int = 0,
    var token: String = "",
    var userId: String = "",
    var type: Int = 0,
    var remark: String = "",
    var beginDate: String = "",
    var endDate: String = "",
    var beginTime: String = "",
    var endTime: String = "",
    var workShopId: String = "",
    var sectionId: String = "",
    var workShopManagerId: String = "",
    var managerId: String = "",
    var userIds: ArrayList<WorkOverTimeUserVM> = ArrayList<WorkOverTimeUserVM>()
)
