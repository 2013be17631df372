/*
 * Pairs a nullable date, null by default, with cardCode, luHao and remark strings that default to
 * empty.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

data class BallingDTO(
    var baoGongDate: Date? = null,
    var cardCode: String = "",
    var luHao: String = "",
    var remark: String = ""
)
