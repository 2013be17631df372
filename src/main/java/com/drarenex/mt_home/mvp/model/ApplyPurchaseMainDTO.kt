package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Mutable holder for a purchase request and its three approval stages (department, manager,
 * president). Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor. Dates default to null rather than a placeholder, remark is nullable, and
 * itemSubList stays null, not empty, when no detail lines are set.
 */
data class ApplyPurchaseMainDTO (
    // 采购申请单信息
    // 采购申请单信息的 ID
    var id: String = "",

    // 采购申请单编号
    var code: String = "",

    // 申请人 ID
    var  applyId: Int =  0,

    // 申请人名称
    var  applyMan: String =  "",

    // 申请时间
    var  applyDatetime:Date? = null,

    // 申请部门
    var applyDept: String = "",

    // 期望交货日期
    var estimateDay :Date? = null,

    // 整单备注
    var remark: String? = "",

    //部门审批
    // 部门审批人 ID
    var sectionId: String = "",

    // 部门审批人姓名
    var sectionMan: String = "",

    // 部门意见
    var sectionOpinion:  String = "",

    // 部门审批结果
    var sectionResult: String = "",

    // 部门审批日期
    var sectionDatetime: Date? = null,

    //经理审批
    // 经理审批 ID
    var managerId:  String = "",

    // 经理审批姓名
    var managerMan: String = "",

    // 经理意见
    var managerOpinion: String = "",

    // 经理审批结果
    var managerResult: String = "",

    // 经理审批日期
    var managerDatetime: Date? = null,

    //总经理审批
    // 总经理审批 ID
    var presidentId: String = "",

    // 总经理审批姓名
    var presidentMan:  String = "",

    // 总经理意见
    var presidentOpinion: String = "",

    // 总经理审批结果
    var presidentResult: String = "",

    // 总经理审批日期
    var presidentDatetime: Date? = null,

    //item明细信息
    var itemSubList: List<ApplyPurchaseSubDTO> ? = null
)
