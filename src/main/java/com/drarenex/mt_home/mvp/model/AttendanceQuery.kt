/*
 * Carries one user's attendance totals, keyed by a String USERID, with every field defaulted so an
 * instance can be built with no arguments.
 */
package com.drarenex.mt_home.mvp.model

data class AttendanceQuery(
    var USERID: String = "",
    var pqCount: Int = 0,
    var days: Double = 0.toDouble(),
    var aHours: Double = 0.toDouble(),
    var nightSnack: Double = 0.toDouble(),
    var leave: Double = 0.toDouble(),
    var late: Double = 0.toDouble(),
    var leaveearly: Double = 0.toDouble()
)
