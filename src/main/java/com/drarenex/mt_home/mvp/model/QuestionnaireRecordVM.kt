/*
 * Bundles a token, year and opinion with a mutable list of QuestionnaireRecordSubVM entries.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

data class QuestionnaireRecordVM(
    var token:String="",
    var year:Int=0,
    var opinion:String="",
    var subList:ArrayList<QuestionnaireRecordSubVM> = arrayListOf()
)
