/*
 * Pairs an ID and name with an optional list of next-step users and an integer.
 */
package com.drarenex.mt_home.mvp.model

data class SEQKoukuanOptBean(
    var ID:Int=0,
    var cName:String="",
    var NextLstStepUser: List<RepairReportNextStepUser>?=null,
    var iChooseNext:Int=0
)
