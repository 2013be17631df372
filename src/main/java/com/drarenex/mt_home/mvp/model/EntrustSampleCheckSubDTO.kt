/*
 * Holds one sub-record as nineteen mutable properties, and every property has a default, so an
 * instance can be built with no arguments and filled in later.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Equality, hashCode and copy use all nineteen properties, so two records with the same id but any
 * other differing field are unequal.
 */
data class EntrustSampleCheckSubDTO(
    var id: String = "",
    var mainId: String = "",
    var pindex: String = "",
    var partCode: String = "",
    var partName: String = "",
    var carModel: String = "",
    var testStandard: String = "",
    var partner : String = "",
    var specify : String = "",
    var mater: String = "",
    var testItem: String = "",
    var testPoint: String = "",
    var surface: String = "",
    var sendUnit: String = "",
    var thirdParty: String = "",
    var amount: Double = 0.0,
    var invNo: String = "",
    var payment: Int = 0,
    var reportPdf: String = ""
)
