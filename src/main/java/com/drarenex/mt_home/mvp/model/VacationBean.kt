/*
 * Holds one request record with its applicant, its time range, and three approval stages, each
 * with its own id, name, result, time and opinion, plus attached file entries. Two computed
 * properties turn the begin and end dates into display text by adding a half-day label taken from
 * beginAP or endAP.
 */
package com.drarenex.mt_home.mvp.model

import com.bridalor.kisstools.utils.DateTimeUtil
import java.util.ArrayList
import java.util.Date

/**
 * As a data class, equals, hashCode and copy use every constructor field, including the fileUrls
 * list, but not the two computed properties below.
 */
data class VacationBean(
    var id: Int = 0,
    var userId: String = "",
    var applyName: String = "",
    var deptName:String="",
    var createDatetime: Date? = null,
    var type: Int = 0,
    var typeName: String = "",
    var timeFlag: String = "",
    var beginDatetime: Date? = null,
    var endDatetime: Date? = null,
    var beginAP: Int = 0,
    var endAP: Int = 0,
    var hours: Double = 0.0,
    var remark: String = "",
    var tips: String = "",
    var sectionId: String = "",
    var sectionName: String = "",
    var sectionResult: String = "",
    var sectionDatetime: Date? = null,
    var sectionOpinion: String = "",
    var managerId: String = "",
    var managerName: String = "",
    var managerResult: String = "",
    var managerDatetime: Date? = null,
    var managerOpinion: String = "",
    var presidentId: String = "",
    var presidentName: String = "",
    var presidentResult: String = "",
    var presidentDatetime: Date? = null,
    var presidentOpinion: String = "",
    var dateString: String = "",
    var daysString: String = "",
    var sumDays: Double = 0.0,
    var sumDaysYear: Double = 0.0,
    var checkLevel: Int = 0,
    var finishCheck: Int = 0,
    var fileUrls:ArrayList<FtpFileBean> = ArrayList()
){
    // AP value: 1 = morning, 2 = afternoon, 3 = whole day
    val tiaoXiuBeginDateString: String get() {
        // A space and a label follow the formatted date, so beginAP 2 gives the date then " 下午";
        // any other value, including the default 0, leaves the bare date.
        return DateTimeUtil.format(beginDatetime).let {
            when(beginAP){
                1->"$it 上午"
                2->"$it 下午"
                3->"$it 全天"
                else -> it
            }
        }
    }

    val tiaoXiuEndDateString: String get() {
        // Uses endAP on its own, so the end label can differ from the begin label, for example a
        // morning start with an afternoon end.
        return DateTimeUtil.format(endDatetime).let {
            when(endAP){
                1->"$it 上午"
                2->"$it 下午"
                3->"$it 全天"
                else -> it
            }
        }
    }
}
