/*
 * Holds one safety check record: type and group codes with their names, creator and checker
 * details, timestamps, problem, measure and validation text, and sub-items.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every field has a default of zero, empty text or null, so an instance can be built with no
 * arguments.
 */
data class SafeCheckMainDTO(
    var id: Int = 0,
    var checkType: Int = 0,
    var checkTypeName: String = "",
    var groupType: Int = 0,
    var groupTypeName: String = "",
    var createDatetime: Date? = null,
    var createrId: Int = 0,
    var createrName: String="",
    var problem: String = "",
    var measure: String = "",
    var validating: String = "",
    var checkerId: Int = 0,
    var checkerName: String = "",
    var checkDatetime: Date? = null,
    var itemList: ArrayList<SafeCheckSubDTO>? = null,
)
