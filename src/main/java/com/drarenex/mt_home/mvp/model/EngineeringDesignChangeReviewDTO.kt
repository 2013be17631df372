/*
 * Holds one engineering design change request together with its review trail as a flat, mutable
 * record. The application details, before-and-after descriptions and file URLs come first. Several
 * review stages follow, each repeating the same pattern of id, name, result, remark and date
 * fields, and the record ends with an apply check and a list of sub-records. Text fields start as
 * empty strings and dates start as null, so a blank instance stands for a stage not yet filled in.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * Every parameter has a default, so an instance can be built with no arguments and its fields set
 * afterwards. As a data class, equals, hashCode and copy cover every field. copy is shallow, so a
 * copy shares the same subList object, and adding to one record's subList changes the other. Each
 * default call creates its own empty ArrayList, so separately built instances never share a list.
 */
data class EngineeringDesignChangeReviewDTO(
    var id : String = "",
    var code : String = "",
    var applyId : String = "",
    var applyMan : String = "",
    var applyDatetime : Date? = null,
    var applyDept : String = "",
    var changeFrom : String = "",
    var changeLimit : String = "",
    var changeType : String = "",
    var clientName : String = "",
    var drawCode : String = "",
    var costChange : String = "",
    var riskAnalysis : String = "",
    var partSpecify : String = "",
    var applyDate : Date? = null,
    var changeTargetDate : Date? = null,
    var changeFinishDate : Date? = null,
    var changeDescribeBefore : String = "",
    var changeDescribeAfter : String = "",
    var changeBeginDate : Date? = null,
    var changeEndDate : Date? = null,
    var changeDescribe : String = "" /*变更原因*/,
    var picfilebeforeUrl : String = "" /*变更前文件*/,
    var picfileafterUrl : String = "" /*变更后文件*/,

    //审核、生效期限
    var reviewerId : String = "",
    var reviewerName : String = "",
    var reviewResult : String = "",
    var reviewDate : Date? = null,
    var technologyId : String = "",
    var technologyName : String = "",
    var technologyResult : String = "",
    var technologyDescribe : String = "" /*备注*/,
    var technologyDate : Date? = null,
    var moldId : String = "",
    var moldName : String = "",
    var moldResult : String = "",
    var moldDescribe : String = "",
    var moldDate : Date? = null,
    var produceId : String = "",
    var produceName : String = "",
    var produceResult : String = "",
    var produceDescribe : String = "",
    var produceDate : Date? = null,
    var supplyId : String = "",
    var supplyName : String = "",
    var supplyResult : String = "",
    var supplyDescribe : String = "",
    var supplyDate : Date? = null,
    var developId : String = "",
    var developName : String = "",
    var developResult : String = "",
    var developDescribe : String = "",
    var developDate : Date? = null,
    var qualityId : String = "",
    var qualityName : String = "",
    var qualityResult : String = "",
    var qualityDescribe : String = "",
    var qualityDate : Date? = null,
    var saleId : String = "",
    var saleName : String = "",
    var saleResult : String = "",
    var saleDescribe : String = "",
    var saleDate : Date? = null,
    var finalId : String = "",
    var finalName : String = "",
    var finalResult : String = "",
    var finalDescribe : String = "",
    var finalDate : Date? = null,

    //确认、生效流程
    var applyCheck : String = "",
    var applyCheckDate : Date? = null,
    var subList : ArrayList<EngineeringDesignChangeReviewSubDTO> = ArrayList()
)
