/*
 * Holds a notice with read and selection flags and its attached NoticeFileBean list.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * createdate and fileUrls have no defaults, so every constructor call must supply both.
 */
data class NoticeBean(
    var id:Int=0,
    var title:String="",
    var content:String="",
    var url:String="",
    var createdate: Date,
    var isread:Boolean=false,
    var fileUrls:ArrayList<NoticeFileBean>,
    var sel:Boolean=false
)
