/*
 * Holds one record of string, integer and nullable date fields. Every field is mutable and has a
 * default, so an instance can be built with no arguments and filled in afterwards.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. The
 * copy method shares the same mutable Date objects rather than cloning them.
 */
data class InstructionFinishBean(
    var id: String = "",
    var rnId: Int = 0,
    var createDatetime: Date? = null,
    var code: String = "",
    var factory: String = "",
    var drawingNo: String = "",
    var name: String = "",
    var procedureIndex: String = "",
    var finishDatetime: Date? = null,

    var finished: String = "",
    var finishedDatetime: Date? = null,

    var remark: String = "",
    var liableName: String = "",
    var liableId: String = "",
    var groupName: String = "",
    var groupId: String = ""
)
