/*
 * Holds one file record: its number, file type, linked record number, file path and an optional
 * creation time, which defaults to null.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

data class FtpFileBean(
    var id: Int = 0, //编号
    var fileType: Int = 0, //文件类型
    var mainId: Int = 0, //关联编号
    var fileUrl: String = "", //文件路径
    var createDatetime : Date ?= null,
)
