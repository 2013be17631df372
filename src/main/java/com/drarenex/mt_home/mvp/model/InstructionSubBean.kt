package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 医嘱执行单子项
 **/
data class InstructionSubBean(
    var id: String = "",
    var rnId: Int = 0,
    var pindex: String = "",//正式排序号
    var procedureIndex: String = "",//流程步骤编号
    var finishDatetime: Date? = null,
    var finished: String = "",
    var finishedDatetime: Date? = null,
    var remark: String = "",//执行备注
    var liableName: String = "",
    var liableId: String = "",
    var liableDatetime: Date? = null,//领单时间
    var groupName: String = "",
    var groupId: String = "",
    var groupDatetime: Date? = null,//组领时间
    var liableState: Int = 0
)
