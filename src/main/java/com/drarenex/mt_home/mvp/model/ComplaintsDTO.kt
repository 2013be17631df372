/*
 * Holds one nonconforming-product complaint record: who filed it and when, the affected part and
 * batch, the problem details, and an id, name and timestamp for each department stage. Every
 * property has a default, so the class can be built with no arguments and filled in field by
 * field.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Strings default to empty, Int fields to 0 and Dates to null. Because every property is a var in
 * the primary constructor, equals and hashCode use current values, so changing an instance after
 * putting it in a hash-based collection can make it unfindable.
 */
data class ComplaintsDTO(
    var id: String = "",
    var code: String = "",
    var applyId: String = "",
    var applyMan: String = "",
    var applyDept: String = "",
    var applyDatetime: Date? = null,
    var problemFrom: String = "",//问题来源
    var client: String = "",//客户名称
    var drawCode: String = "",//图号
    var partName: String = "",//零件名称
    var specify: String = "",//规格
    var batchNo: String = "",//批次号
    var num: String = "",//不合格数量
    var problemInfo: String = "",//不合格信息
    var machineSelect: Int = 0,
    var peopleSelect: Int = 0,
    var agained: Int = 0,
    var checked: Int = 0,
    var problemDescribe: String = "",//不合格品问题描述
    var imageUrl: String = "",//上传图片
    var qualtityId: String = "",//品质部id
    var qualtityMan: String = "",
    var qualtityDatetime: Date? = null,
    var produceId1: String = "",//生产部id1
    var produceName1: String = "",
    var produceDatetime1: Date? = null,
    var produceId2: String = "",//生产部id2
    var produceName2: String = "",
    var produceDatetime2: Date? = null,
    var technologyId: String = "",//技术部id
    var technologyName: String = "",
    var technologyDatetime: Date? = null,
    var supplyId: String = "",//供应部id
    var supplyName: String = "",
    var supplyDatetime: Date? = null,
    var unRead: Int = 0,
)
