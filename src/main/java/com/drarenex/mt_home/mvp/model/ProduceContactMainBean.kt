package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 协调单主表
 */
data class ProduceContactMainBean(
    var id: String = "",
    var code: String = "",
    var applyId: String = "",
    var applyMan: String = "",
    var applyDept: String = "",
    var applyDatetime: Date? = null,
    var title: String = "",
    var content: String = "",
    var sectionId: String = "",
    var sectionMan: String = "",
    var sectionOpinion: String = "",
    var sectionDatetime: Date? = null,
    var result: String = "",
    var itemSubList:List<ProduceContactSubBean>?=null
)
