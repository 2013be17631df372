/*
 * Holds a user name, several IDs and a step ID; all default to zero or empty.
 */
package com.drarenex.mt_home.mvp.model

data class RepairReportNextStepUser(
    var ID: Int = 0,
    var cAttUserName: String = "",
    var iAttUserID: Int = 0,
    var iStepId: Int = 0,
    var iUserId: Int = 0
)
