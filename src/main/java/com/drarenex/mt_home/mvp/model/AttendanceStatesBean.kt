/*
 * Holds one named item and its String value for a user in a given year and month, with an Int
 * userId.
 */
package com.drarenex.mt_home.mvp.model

data class AttendanceStatesBean(
    var id: Int = 0,
    var year: Int = 0,
    var month: Int = 0,
    var iindex: Int = 0,
    var userId: Int = 0,
    var itemName: String = "",
    var itemValue: String = ""


)
