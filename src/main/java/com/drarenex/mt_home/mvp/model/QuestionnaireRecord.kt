/*
 * Models a questionnaire record holding a user id, year, opinion and a list of sub-entries.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Only createDate may be null; subList starts as a new empty list.
 */
data class QuestionnaireRecord (var id:String="", var userId:String="", var createDate: Date?= null,
                           var year:Int=0,var opinion:String = "",
                           var subList:ArrayList<QuestionnaireRecordSub> = ArrayList())
