/*
 * Flat mutable record of integer ids and counters plus two strings; every field has a default, so
 * it builds with no arguments.
 */
package com.drarenex.mt_home.mvp.model

data class RepairReportCurrentStepData(
    var ID: Int = 0,
    var cHandlerNo: String? = "",
    var cName: String? = "",
    var iAbandoned: Int = 0,
    var iClassId: Int = 0,
    var iCopyUserStepId: Int = 0,
    var iGroupId: Int = 0,
    var iStep: Int = 0,
    var iUserId: Int = 0
)
