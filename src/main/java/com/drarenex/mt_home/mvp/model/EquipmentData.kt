/*
 * Holds one equipment record as mutable fields, each defaulting to zero or an empty string.
 */
package com.drarenex.mt_home.mvp.model

data class EquipmentData(
        var ID:Int=0,
    var cName: String="",
    var cPrimaryCode: String="",
    var dCreatedTime: String="",
    var dModifedTime: String="",
    var iClosed: Int=0,
    var iGroupID: Int=0,
    var iPlaceID: Int=0)
