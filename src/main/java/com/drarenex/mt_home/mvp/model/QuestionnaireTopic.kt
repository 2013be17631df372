/*
 * Holds an id, a title and an integer year, defaulting to empty strings and zero.
 */
package com.drarenex.mt_home.mvp.model

data class QuestionnaireTopic(
    var id:String="",
    var title:String="",
    var year:Int=0
)
