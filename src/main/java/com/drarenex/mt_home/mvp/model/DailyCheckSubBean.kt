/*
 * Holds one director's entry under a daily check: department, name, integer flags and a nullable
 * read time.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

data class DailyCheckSubBean(var id:String="", var mainId:Int=0, var ismain:Int=0, var directorId:String="",
                             var directorDeptName:String="", var directorName:String="", var isread:Int=0,
                             var readDatetime: Date? = null) {
}
