/*
 * Mutable record of three string ids, a name and a nullable date.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class ExceedPlanSign(
    var id: String = "",
    var mainId: String = "",
    var checkId: String = "",
    var checkName: String = "",
    var checkDatetime: Date? = null
)
