/*
 * Data holder pairing one step's operator fields with a nullable list of next-step users.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class RepairReportStepOperatorData(
    var ID:Int = 0,
    var NextLstStepUser:List<RepairReportNextStepUser>? = null,
    var cHandlerNo:Int = 0,
    var cName :String = "",
    var iChooseNext:Int = 0,
    var iClassId :Int = 0,
    var iGroupId :Int = 0,
    var iNextStepId :Int = 0,
    var iStep:Int = 0,
    var iUserId:Int = 0)
