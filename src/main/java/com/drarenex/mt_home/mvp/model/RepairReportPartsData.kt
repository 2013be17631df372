/*
 * Holds one parts entry: name, specifications, unit, whole-number count, repair ID and deletion
 * flag.
 */
package com.drarenex.mt_home.mvp.model

data class RepairReportPartsData(
    var ID: Int = 0,
    var cName: String = "",
    var cSpecifications: String = "",
    var cUnit: String = "",
    var dNums: Int = 0,
    var iRepairId: Int = 0,
    var tempId: String = "",
    var canDel:Boolean=false
)
