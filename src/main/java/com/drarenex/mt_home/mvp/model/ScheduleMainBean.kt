/*
 * Holds one schedule record with up to four on/off time pairs, checker details and a result, and
 * builds a display string from its time pairs.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

data class ScheduleMainBean(
    var id: Int,
    var userId: String,
    var userName: String,
    var timeId: String,
    var timeName: String,
    var workOn1: String,
    var workOff1: String,
    var workOn2: String,
    var workOff2: String,
    var workOn3: String,
    var workOff3: String,
    var workOn4: String,
    var workOff4: String,
    var title: String,
    var checkerId: String,
    var checkerName: String,
    var result: Int,
    var resultName: String,
    var createDatetime: Date,
    var checkDatetime: Date? = null,
    var scheduleSubList: List<ScheduleSubBean>? = null
) {

    /**
     * Starts from timeName and appends each pair only when both its on and off values are
     * non-empty, in order 1 to 4; e.g. timeName "Day", pair 1 "08:00"/"12:00" and pair 2 empty
     * gives "Day 08:00--12:00".
     */
    val scheduleTimeString: String get() {
        var time: String = timeName
        if (workOn1.length > 0 && workOff1.length > 0) {
            time = time + " " + workOn1 + "--" + workOff1
        }
        if (workOn2.length > 0 && workOff2.length > 0) {
            time = time + " " + workOn2 + "--" + workOff2
        }
        if (workOn3.length > 0 && workOff3.length > 0) {
            time = time + " " + workOn3 + "--" + workOff3
        }
        if (workOn4.length > 0 && workOff4.length > 0) {
            time = time + " " + workOn4 + "--" + workOff4
        }
        return time
    }
}
