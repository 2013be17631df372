/*
 * Holds one record row: step, operator names and IDs, order, type, closed flag, and creation time
 * kept as text.
 */
package com.drarenex.mt_home.mvp.model

data class RepairReportRecordData(
    var ID: Int = 0,
    var cOptAttUserName: String = "",
    var cOptName: String = "",
    var cStepName: String = "",
    var dCreatedTime: String = "",
    var iClosed: Int = 0,
    var iOptAttUserId: Int = 0,
    var iOptOrder: Int = 0,
    var iOptType: Int = 0,
    var iRepairId: Int = 0,
    var iStepId: Int = 0
)
