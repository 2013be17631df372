/*
 * Holds an ID, code and name; every field has a default value.
 */
package com.drarenex.mt_home.mvp.model

data class SEQKoukuanTypeBean(
    var ID: Int=0,
    var cCode: String="",
    var cName: String = ""
)
