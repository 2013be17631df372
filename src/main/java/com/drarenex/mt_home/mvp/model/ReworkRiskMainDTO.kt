/*
 * Holds one rework risk application record as mutable properties: applicant and part details
 * first, then the same id, name, date and two result fields for each of technology, produce,
 * supply and mass, and an optional list of ReworkRiskSubDTO records.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every String defaults to empty, and every Date and itemList defaults to null, so an instance can
 * be built with no arguments and an unset field reads as empty or null.
 */
data class ReworkRiskMainDTO(
    var id: String="",
    var code: String="",  //编号
    var applyId: String="",  //申请人
    var applyMan: String="",  //申请人
    var applyDatetime: Date?=null,
    var factory: String="",  //生产区域
    var drawCode: String="",  //图号
    var specification: String="",  //规格
    var batchNo: String="",  //批次编号
    var number: String="",
    var reason: String="",  //申请理由
    var picUrl: String="",  //图片返修上传的
    var process: String="",
    var technologyId: String="",  //技术ID
    var technologyName: String="",  //技术名称
    var technologyDate: Date?=null,
    var technologyResultThis: String="",  //意见
    var technologyResultOther: String="",  //意见
    var produceId: String="",  //生产ID
    var produceName: String="",  //生产名称
    var produceDate: Date?=null,
    var produceResultThis: String="",  //生产意见
    var produceResultOther: String="",
    var supplyId: String="",  //供货部/供应ID
    var supplyName: String="",  //供货部/供应名称
    var supplyDate: Date?=null,
    var supplyResultThis: String="",
    var supplyResultOther: String="",
    var massId: String="",  //质量ID
    var massName: String="",  //质量名称
    var massDate:  Date?=null,
    var massResultThis: String="",
    var massResultOther: String="",
    var itemList: List<ReworkRiskSubDTO>? = null,
)
