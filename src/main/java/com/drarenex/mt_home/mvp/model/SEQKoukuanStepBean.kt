/*
 * Holds one step record; every field has a default, and LstFiles stays null unless set.
 */
package com.drarenex.mt_home.mvp.model

data class SEQKoukuanStepBean(
    var ID: Int = 0,
    var cOptUserName: String = "",
    var cStepName: String = "",
    var cOptName: String = "",
    var dCreatedTime: String = "",
    var cRemark: String = "",
    var LstFiles: List<SEQKoukuanFileBean>? = null,
)
