package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every String field defaults to "" rather than null, so an absent value and an empty value look
 * the same; only the Date fields use null to mark "not set". All fields are var and all have
 * defaults, so an instance can be built with no arguments and filled field by field. Because this
 * is a data class, equals, hashCode and copy cover every field, so two records are equal only if
 * every stage's result, opinion and date also match.
 */
data class InitialObjectMainDTO(
    var id: String = "",//id
    var code: String = "",//单号
    var applyDatetime: Date? = null,//申请日期
    var applyId: String = "",//申请人id
    var applyMan: String = "",//申请人名字
    var partCode: String = "",//零件号
    var specs: String = "",//型代
    var surface: String = "",//表面
    var query: String = "",//疑问
    var reason: String = "",//原因
    var point: String = "",//具象点
    var remark: String = "",//备注
    var detailDescribe: String = "",//零件详细描述
    var outInSideType: String = "",//内/外制类别
    var factory: String = "",//产家
    var costIncrease: String = "",//需增加的费用
    var costProcesses: String = "",//需增加费用的工程
    var checkBatchNo: String = "",//是否要做检查批次NO
    var checkProcess: String = "",//是否要做检查工程
    var checkItem: String = "",//检查项目
    var state: String = "",//状态
    var stateDatetime: Date? = null,//状态修改时间
    var stateDes: String = "",//状态修改意见
    var owerId: String = "",//NO ID
    var owerName: String = "",//NO NAME
    var owerResult: String = "",//NO 结果 （OK NG）
    var owerDatetime: Date? = null,//NO 时间
    var produceId: String = "",//生产准备员ID
    var produceName: String = "",//生产准备员NAME
    var produceResult: String = "",//生产准备员结果 （OK NG）
    var produceOpinion: String = "",//生产准备员意见
    var produceDate: Date? = null,//生产准备员日期
    var produceCheck: String = "",//生产准备员备注
    var supplyId: String = "",//供应ID
    var supplyName: String = "",//供应NAME
    var supplyResult: String = "",//供应结果 （OK NG）
    var supplyOpinion: String = "",//供应意见
    var supplyDate: Date? = null,//供应日期
    var supplyCheck: String = "",//供应备注
    var massId: String = "",//生产ID
    var massName: String = "",//生产NAME
    var massResult: String = "",//生产结果 （OK NG）
    var massOpinion: String = "",//生产意见
    var massDate: Date? = null,//生产日期
    var massCheck: String = "",//生产备注
    var technologyId: String = "",//生技ID
    var technologyName: String = "",//生技NAME
    var technologyResult: String = "",//生技结果 （OK NG）
    var technologyOpinion: String = "",//生技意见
    var technologyDate: Date? = null,//生技日期
    var technologyCheck: String = "",//生技备注
    var moldId: String = "",//模具ID
    var moldName: String = "",//模具NAME
    var moldResult: String = "",//模具结果 （OK NG）
    var moldOpinion: String = "",//模具意见
    var moldDate: Date? = null,//模具日期
    var moldCheck: String = ""//模具备注
)
