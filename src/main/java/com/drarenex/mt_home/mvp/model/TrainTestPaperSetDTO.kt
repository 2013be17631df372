/*
 * Holds paper-wide test settings as three mutable values, each zero by default.
 */
package com.drarenex.mt_home.mvp.model

data class TrainTestPaperSetDTO(
    var onceDaily: Int = 0,
    var notWorkTIme: Int = 0,
    var limitedTime: Long = 0
)
