/*
 * Mutable data holder for one check item tied to a device; every field defaults to an empty string
 * or zero.
 */
package com.drarenex.mt_home.mvp.model

data class EquipCheckItemsDTO (
    var id: String = "",
    var checkContent: String = "",
    var pc: String = "",
    var cnt: Int = 0,
    var typeCnt: Int = 0,
    var type: Int = 0,
    var deviceId: String = "",
    var deviceName: String = "",
    var haveRecordCnt: Int = 0

)
