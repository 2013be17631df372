package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 协调单子表
 */
data class ProduceContactSubBean(
    var id: String = "",
    var mainId: String = "",
    var pindex: String = "",
    var dept: String = "",
    var contactMan: String = "",
    var userId: String = "",
    var checkResult: String = "",
    var checkOpinion: String = "",
    var checkDatetime: Date? = null
)
