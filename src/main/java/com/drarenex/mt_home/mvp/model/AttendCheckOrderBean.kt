/*
 * Holds one attendance punch-correction request with its approver and witness decisions, and
 * exposes read-only properties that turn the numeric codes and the check time into display text.
 */
package com.drarenex.mt_home.mvp.model

import com.bridalor.kisstools.utils.DateTimeUtil
import java.util.Date

data class AttendCheckOrderBean(
        var id : Int,
        var userId : String = "",
        var userName : String = "",
        var checkTime : Date? = null,
        //0-因私补卡、1-因公补卡、2-值班补卡
        var checkType : Int,
        //0-新增、1-删除
        var addDelFlag : Int = 0,
        var reason : String = "",
        var checkerId : String = "",
        var checkerName : String = "",
        //1-批准、2-拒绝、其他-未批
        var result : Int,
        var createDatetime : Date,
        var checkDatetime : Date? = null,
        var witnessId : String = "",
        var witnessName : String = "",
        //1-批准、2-拒绝、其他-未批
        var witnessResult : Int = 0,
        var witnessDatetime : Date? = null,
        var fileUrl : String = ""
) {
    /**
     * Codes outside 0–2 give an empty string.
     */
    val checkType_2 : String
        get() =  when(checkType) {
            0 -> "因私补卡"
            1 -> "因公补卡"
            2 -> "值班补卡"
            else -> ""
        }

    /**
     * Any code other than 1 or 2 shows as not yet approved. witnessResult_2 uses different
     * fallback text for the same case.
     */
    val checkResult: String
        get() = when(result) {
            1 -> "同意"
            2 -> "拒绝"
            else -> "未审批"
        }

    val witnessResult_2 : String
        get() = when(witnessResult) {
            1 -> "同意"
            2 -> "拒绝"
            else -> "未证明"
        }

    /**
     * Codes other than 0 and 1 give an empty string.
     */
    val addDelFlag_2 : String
        get() = when(addDelFlag) {
            0 -> "增加"
            1 -> "删除"
            else -> ""
        }

    /**
     * Minute precision. A null checkTime is passed as is to DateTimeUtil.format.
     */
    val checkTimeString : String
        get() = DateTimeUtil.format(checkTime, "yyyy-MM-dd HH:mm")

}
