package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 意见箱回复内容
 */
data class OpinionReplyBean(
        /**
         * 意见箱回复ID
         */
        var id: Int =0,
        /**
         * 意见箱ID
         */
        var opinionId: String = "",
        /**
         * 意见箱回复内容
         */
        var replyInfo: String = "",
        /**
         * 意见箱回复人ID
         */
        var operatorId: String = "",
        /**
         * 意见箱回复人
         */
        var operatorName: String = "",
        /**
         * 意见箱回复时间
         */
        var createDatetime: Date? = null

)
