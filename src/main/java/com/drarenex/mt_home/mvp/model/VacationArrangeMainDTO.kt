/*
 * Holds one vacation arrangement with its sub-record list, and formats its length as a day count
 * built from the begin and end dates and their AP values.
 */
package com.drarenex.mt_home.mvp.model

import com.bridalor.kisstools.utils.DateTimeUtil
import java.util.ArrayList
import java.util.Date

/**
 * 休假安排的实体
 */
data class VacationArrangeMainDTO(

    var id: Int = 0,
    var createrId: String = "",
    var createrName: String = "",
    var createDatetime: Date? = null,
    var beginDatetime: Date? = null,
    var endDatetime: Date? = null,
    var beginAP: Int = 0,
    var endAP: Int = 0,
    var reason: String = "",
    var receiverIds: String = "",
    var receiverNames: String = "",
    var managerId: String = "",
    var managerName: String = "",
    var managerResult: String = "",
    var managerDatetime: Date? = null,
    var subList: ArrayList<VacationArrangeSubDTO> = ArrayList()) {

    fun getsumDays(): String {
        // Both dates must be set before calling, because !! throws if either is null.
        val beginDatetime = this.beginDatetime!!
        val endDatetime = this.endDatetime!!
        val dateDiff = DateTimeUtil.dateDiff("day", beginDatetime, endDatetime)
        val sum: Double
        // A difference of 0 adds half a day, 1 adds a whole day, and any other difference adds
        // nothing. For example, a dateDiff of 2 with equal AP values gives "2.5天".
        when (endAP - beginAP) {
            0 -> sum = dateDiff + 0.5
            1 -> sum = dateDiff + 1.0
            else -> sum = dateDiff.toDouble()
        }
        return sum.toString() + "天"
    }
}
