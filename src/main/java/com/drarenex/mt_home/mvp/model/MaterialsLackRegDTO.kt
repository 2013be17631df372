/*
 * Holds one record of a shortage registration, with groups of fields for the demand, its check,
 * the supply, the put-in and the closing, each carrying its own user, name and date fields.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every property has a default, so a record can be built with no arguments; the Date fields start
 * as null, while quantities and needDate and deliveDate are plain Strings. Because all properties
 * are var, equals and hashCode change when fields are changed.
 */
data class MaterialsLackRegDTO (
    var id:Int=0,
    var drawCode:String="",
    var materCode:String="",
    var quantity:String="",
    var needDate:String="",
    var demander:String="",
    var demanderName:String="",
    var demandDate: Date? =null,
    var demandRemark:String="",
    var checker:String="",
    var checkerName:String="",
    var checkDate:Date?=null,

    var checkResult:String="",
    var supplier:String="",
    var supplierName:String="",
    var suppliyDate: Date?=null,
    var suppliyRemark:String="",
    var deliveDate:String="",
    var reasonType:String="",
    var putInUserId:String="",
    var putInUserName:String="",
    var putInDate: Date?=null,
    var putInQuantity:String="",
    var closed:String="",
    var closedDate: Date?=null,
    var createDatetime: Date?=null

)
