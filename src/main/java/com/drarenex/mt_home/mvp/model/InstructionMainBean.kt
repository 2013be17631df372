/*
 * Holds one instruction record with its sub-items in itemSubList; every property has a default, so
 * an instance can be built with no arguments and filled in afterwards.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Both dates and itemSubList default to null rather than empty, so readers must null-check them,
 * and the generated equals compares every property, list included.
 */
data class InstructionMainBean(
    var id: String = "",
    var createDatetime: Date? = null,
    var code: String = "",
    var factory: String = "",
    var drawingNo: String = "",   // 图号
    var name: String = "",
    var specs: String = "",   // 规格
    var material: String = "",
    var property: String = "",
    var surface: String = "",
    var planNumber: Double = 0.0,
    var planType: String = "",
    var sendDatetime: Date? = null,
    var reason: String = "",
    var batch: String = "",
    var creator: String = "",
    var checker: String = "",
    var checkResult: String = "",
    var checkId: String = "",
    var managerType: Int = 0,
    var itemSubList: MutableList<InstructionSubBean>? = null
)
