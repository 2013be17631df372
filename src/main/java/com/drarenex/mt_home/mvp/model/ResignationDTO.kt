package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 离职交接单
 */
data class ResignationDTO(
        var id: String = "",

        /**
         * 申请人编码
         */
        var applyId: String = "",

        /**
         * 申请人姓名
         */
        var applyName: String = "",

        /**
         * 申请人部门
         */
        var deptName: String = "",

        /**
         * 申请人职位
         */
        var position: String = "",

        /**
         * 申请人工号
         */
        var badgenCode: String = "",

        /**
         * 申请日期
         */
        var applyDatetime: Date?=null,

        /**
         * 离职日期
         */
        var resignDate: Date?=null,

        /**
         * 离职类型编号
         */
        var resignReasonTypeId: String = "",

        /**
         * 离职类型
         */
        var resignReasonType: String = "",

        /**
         * 备注
         */
        var resignRemark: String = "",

        var closed: Int = 0,

        /**
         * 部门主管ID
         */
        var sectionId: String = "",

        /**
         * 部门主管名称
         */
        var sectionName: String = "",

        /**
         * 部门同意或者不同意，或者信息
         */
        var sectionResult: String = "",

        /**
         * 部门主管备注
         */
        var sectionOpinion: String = "",

        /**
         * 部门主管时间
         */
        var sectionDatetime: Date?=null,

        /**
         * 业务主管
         */
        var managerId: String = "",

        var managerName: String = "",

        var managerResult: String = "",

        var managerOpinion: String = "",

        var managerDatetime: Date?=null,

        /**
         * 人力资源专员
         */
        var personId: String = "",

        var personName: String = "",

        var personResult: String = "",

        var personOpinion: String = "",

        var personDatetime: Date?=null,

        /**
         * 副总裁
         */
        var presidentId: String = "",

        var presidentName: String = "",

        var presidentResult: String = "",

        var presidentOpinion: String = "",

        var presidentDatetime: Date?=null,

        /**
         * 行政经理的id
         */
        var logisticsId: String = "",

        /**
         * 行政经理的名字
         */
        var logisticsName: String = "",

        /**
         * 行政结果：同意或者拒绝
         */
        var logisticsResult: String = "",

        /**
         * 行政意见：通过原因或者拒绝原因
         */
        var logisticsOpinion: String = "",

        /**
         * 行政时间
         */
        var logisticsDatetime: Date?=null,

        var specialistId: String = "",

        var specialistName: String = "",

        var specialistResult: String = "",

        var specialistOpinion: String = "",

        var specialistDatetime: Date?=null



)
