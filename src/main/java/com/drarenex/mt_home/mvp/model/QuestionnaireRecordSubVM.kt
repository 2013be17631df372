/*
 * Mutable record of a topicId, integer score and remark, each defaulting to empty or zero.
 */
package com.drarenex.mt_home.mvp.model

data class QuestionnaireRecordSubVM(
    var topicId:String="",
    var score:Int=0,
    var remark:String=""
)
