/*
 * Holds one repair report as a mutable record: equipment and workshop names, symptom, reason and
 * handling text, step and closure fields, parts and step-operator lists, and start and end time
 * strings. Its one method turns the two time strings into a duration text through DateTimeUtil.
 */
package com.drarenex.mt_home.mvp.model

import com.bridalor.kisstools.utils.DateTimeUtil

/**
 * Every property has a default, so an instance can be built with no arguments; text fields start
 * as "" but accept null, while both lists and CurrentStep start as null.
 */
data class RepairReportData(
    var ID: Int = 0,
    var LstParts: ArrayList<RepairReportPartsData>? = null,
    var LstStepOperator: List<RepairReportStepOperatorData>? = null,
    var cCooperate: String? = "",
    var cEquipmentName: String? = "",
    var cHandling: String? = "",
    var cImprovement: String? = "",
    var cOtherProblem: String? = "",
    var cReason: String? = "",
    var cReasonTypeName: String? = "",
    var cSymptom: String? = "",
    var cTypeName: String? = "",
    var cWorkshopName: String? = "",
    var dCreatedTime: String? = "",
    var dRepairEndTime: String? = "",
    var dRepairStartTime: String? = "",
    var iClassId: Int = 0,
    var iClosed: Int = 0,
    var iEquipmentId: Int = 0,
    var iFillATTUserId: Int = 0,
    var iLastOptStepId: Int = 0,
    var iLastStep: Int = 0,
    var iOptOrder: Int = 0,
    var iReasonType: Int = 0,
    var iStep: Int = 0,
    var iStepId: Int = 0,
    var iType: Int = 0,
    var iWorkshopID: Int = 0,
    var isClosedStr: String? = "",
    var cFeedback: String? = "",
    var cPic: String? = "",
    var CurrentStep: RepairReportCurrentStepData? = null
){
    // Repair duration as text; empty unless both start and end times are set
    fun getUsedTime():String{
        // The difference from dateDiff goes straight into getDateStringFromMillis, so the shape of
        // the returned text depends entirely on those two helpers.
        return if(dRepairStartTime.isNullOrEmpty() || dRepairEndTime.isNullOrEmpty())
            ""
        else
            DateTimeUtil.getDateStringFromMillis(DateTimeUtil.dateDiff(dRepairStartTime,dRepairEndTime))
    }
}
