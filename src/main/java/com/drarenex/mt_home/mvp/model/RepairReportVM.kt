package com.drarenex.mt_home.mvp.model

/**
 * @描述 报修报告
 */
data class RepairReportVM(
    var ID: Int = 0,
    var iOptId: Int = 0,
    var iWorkshopID: Int = 0,
    var iEquipmentId: Int = 0,
    var iFillATTUserId: Int = 0,
    var cSymptom: String? = "",
    var iType: Int = 0,
    var dRepairStartTime: String? = "",
    var dRepairEndTime: String? = "",
    var cReason: String? = "",
    var iReasonType: Int = 0,
    var cHandling: String? = "",
    var cImprovement: String? = "",
    var cOtherProblem: String? = "",
    var cCooperate: String? = "",
    var LstParts: List<RepairReportPartsData>? = arrayListOf(),
    var LstUser: List<RepairReportLstUser>? = arrayListOf(),
    var cFeedback: String? = "",
    var cPic: String = "",
    var iAttUserId: Int = 0
)
