package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 日常检查指导书bean
 */
data class DailyCheckDirectorBean(
    var id: Int = 0,
    var area :String="",
    var remark:String="",
    var createDatetime:Date ? = null,
    var creatorName :String="",
    var creatorId:String="",
    var typeId:String="",
    var typeName:String="",
    var ismain:Int=0,
    var directorName:String="",
    var directorId:String="",
    var isread: Int = 0,//是否已读0：未读，1：已读
    var readDatetime:Date ?=null,
    var fileUrl:String
)
