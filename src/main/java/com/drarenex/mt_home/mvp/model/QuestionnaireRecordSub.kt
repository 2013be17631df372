/*
 * Mutable record of three string ids, an integer score, a remark and a title, all defaulting to
 * empty or zero.
 */
package com.drarenex.mt_home.mvp.model

data class QuestionnaireRecordSub(
    var id:String="",
    var mainId:String="",
    var topicId:String="",
    var score:Int=0,
    var remark:String="",
    var title:String=""
)
