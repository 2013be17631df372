/*
 * Mutable data holder for one check record, linking a user, a check item and a device by id and
 * name.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every property has a default, so an instance can be built with no arguments; only the two Date
 * fields are nullable.
 */
data class EquipCheckRecordDTO (
    var id: String = "",
    var userId: String = "",
    var userName: String = "",
    var theDay: Date? = null,
    var checkDatetime: Date? = null,
    var photoUrl: String = "",
    var beginTime: String = "",
    var endTime: String = "",
    var checkItemId: String = "",
    var checkContent: String = "",
    var pc: String = "",
    var deviceId: String = "",
    var deviceName: String = ""

)
