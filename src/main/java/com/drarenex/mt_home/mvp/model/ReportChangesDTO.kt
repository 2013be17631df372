package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every field has a default, so the class gets a no-argument constructor and can be built empty
 * and filled later through its var setters. Empty strings and zero ids stand for unset values.
 * Only the Date fields are nullable, so a missing date stays null rather than taking a default.
 * The group approver has no result field, unlike the other approvers.
 */
data class ReportChangesDTO(
    var id: Int = 0,//主键，编号
    var code: String = "",// 表单号
    var applyId: Int = 0, //申请人id
    var applyMan: String = "",//申请人
    var applyDatetime: Date? = null,//日期
    var applyUnit: String = "",//单元
    var reportCode: String = "",//表单
    var reportName: String = "",//单证名称
    var drawCode: String = "",//图号
    var batchNo: String = "",//标牌号/批号
    var reason: String = "",//变更原因
    var contentBefore: String = "",//变更前
    var contentAfter: String = "",//变更后
    var stage: Int = 0,//环节

    var technologyId: Int = 0,//工艺责任人id
    var technologyMan: String = "",//工艺责任人
    var technologyResult: String = "",//工艺责任人结果
    var technologyDate: Date? = null,//工艺责任人日期

    var presidentId: Int = 0,//主管总质师id
    var presidentMan: String = "",//主管总质师
    var presidentResult: String = "",//主管总质师结果
    var presidentDate:Date? = null,//主管总质师日期

    var deptId: Int = 0,//技术部审查人id
    var deptMan: String = "",//技术部审查人
    var deptResult: String = "",//技术部审查人结果
    var deptDate: Date? = null,//技术部审查人日期

    var massId: Int = 0,//质量保证处技术性批准人id
    var massMan: String = "",//质量保证处技术性批准人
    var massResult: String = "",//质量保证处技术性批准人结果
    var massDate:Date? = null,//质量保证处技术性批准人日期

    var leaderId: Int = 0,//质保领导id
    var leaderMan: String = "",//质保领导
    var leaderResult: String = "",//质保领导结果
    var leaderDate: Date? = null,//质保领导日期

    var groupId: Int = 0,//变更组批准人id
    var groupMan: String = "",//变更组批准人
    var groupDate:Date? = null,//变更组批准人日期

    var notifyApply: Int = 0,//申请部门
    var notifyDate: Date? = null //日期

)
