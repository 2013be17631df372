package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * 意见箱信息
 */
data class OpinionBean(
        /**
         * 意见箱ID
         */
        var id: Int= 0,
        /**
         * 意见箱标题
         */
        var title: String="",
        /**
         * 意见箱信息
         */
        var opinionInfo: String="",
        /**
         * 意见箱发布时间
         */
        var createDatetime: Date? = null,
        /**
         * 意见箱发布人ID
         */
        var createrId: String="",
        /**
         * 意见箱发布人
         */
        var createrName: String="",
        /**
         * 意见箱状态
         */
        var state: Int=0,
        /**
         * 创建人是否已读
         */
        var createrRead:Int=0,
        /**
         * 总经理是否已读
         */
        var gmRead:Int=0,
        /**
         * 意见箱附件列表
         */
        var fileUrls: ArrayList<FtpFileBean> = arrayListOf()
)
