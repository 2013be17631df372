/*
 * Holds one technical discussion record: the applicant's request details, then three parallel
 * review blocks (production, quality, technology), each with its own result, description, filler
 * name, fill time and filler id, followed by an overall result. Text fields default to empty
 * strings and dates to null.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every property has a default, so the class can be built with no arguments and filled in later.
 * Generated equals, hashCode and copy cover every property.
 */
data class TechnicalDiscussDTO(
    var id: String = "",
    var code: String = "",// 单据编号
    var applyId: String = "",// 申请人id
    var applyMan: String = "",// 申请人
    var applyDatetime: Date? = null,// 申请时间
    var factory: String = "",// 车间
    var drawcode: String = "",// 图号
    var specs: String = "",// 规格
    var carType: String = "",// 车型
    var discussContent: String = "",// 沟通内容
    var orderDescribe: String = "",// 订单说明
    var threePatch: String = "",// 三包
    var remark: String = "",
    var produceResult: String = "", // 生产意见
    var produceDescribe: String = "",// 生产意见信息
    var produceMan: String ="",// 填写人名字
    var produceDatetime: Date? = null,
    var produceId: String ="",// 填写人id
    var qualityResult: String = "",// 质量结果
    var qualityDescribe: String = "",// 质量描述
    var qualityMan: String = "",
    var qualityDatetime: Date? = null,
    var qualityId: String = "",
    var technologyResult: String = "",// 技术结果
    var technologyDescribe: String = "",// 技术细节
    var technologyMan: String = "",// 填写人
    var technologyDatetime: Date? = null,// 填写时间
    var technologyId: String = "",// 填写人id
    var result: String = ""
)
