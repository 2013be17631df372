/*
 * Mutable record of one entry's supplier, dictionary, amount, date and step fields, nesting a
 * current-step handler and a list of step operator beans.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class SEQKoukuanBean(
    var ID: Int = 0,
    var cSupplierName: String = "",
    var cDictName: String = "",
    var CurrentStepName: String = "",
    var dAmount: Double = 0.0,
    var iSupplierID: Int = 0,
    var iDictId: Int = 0,
    var isClosedStr: String = "",
    var iLastOptStepId: Int = 0,
    var iStep: Int = 0,
    var iLastStep: Int = 0,
    var iOptOrder: Int = 0,
    var dDeductionDate: String = "",
    var CurrentStep: SEQKoukuanHandler?=null,
    var LstStepOperator: List<SEQKoukuanOptBean>?=null,
    var dCreatedTime: String = "",
)
