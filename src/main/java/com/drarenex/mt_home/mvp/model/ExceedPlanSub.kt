/*
 * Holds one record as a mutable Kotlin data class: twenty string properties that default to empty
 * text and one optional date that defaults to null, so a record can be built empty and filled
 * field by field.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Because every parameter has a default, the JVM also gets a no-argument constructor. The
 * generated equals, hashCode and copy cover all 21 properties, and since they are var, changing
 * one after storing the object in a hash set or map key changes its hash.
 */
data class ExceedPlanSub(var id: String = "",
                         var mainId: String = "",
                         var pindex: String = "",
                         var device: String = "",
                         var orderCode: String = "",
                         var planNum: String = "",
                         var finishNum: String = "",
                         var drawNo: String = "",
                         var mesBatch: String = "",
                         var batchPlanNum: String = "",
                         var batchFinishNum: String = "",
                         var exceedNum: String = "",
                         var exceedWeight: String = "",
                         var reason: String = "",
                         var n2Plan: String = "",
                         var planDate:Date?=null,
                         var deviceCorrect: String = "",
                         var riskLevel: String = "",
                         var responsibleMan: String = "",
                         var submitFlag: String = "",
                         var flagTemp: String = "")
