package com.drarenex.mt_home.mvp.model

/**
 * 审核员
 */
data class CheckManager(
    var id:String = "",
    var name:String = ""
)
