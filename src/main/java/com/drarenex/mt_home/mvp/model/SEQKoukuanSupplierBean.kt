/*
 * Holds a supplier ID, code and two names, each with a default.
 */
package com.drarenex.mt_home.mvp.model

data class SEQKoukuanSupplierBean (
    var ID: Int = 0,
    var cCode: String = "",
    var cName :String="",
    var cAllName :String=""
)
