/*
 * Holds one work contact request: who applied, its title, contact details and reason, plus a
 * section decision and a manager decision, each with its person, result and time.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every property has a default, so a no-argument instance can be built; the three dates stay null
 * until set.
 */
data class WorkContactBean(
        var id:String = "",
        var code:String = "",
        var applyId:String = "",
        var applyDept:String ="",
        var applyMan:String = "",
        var applyDatetime:Date? = null,
        var title:String = "",
        var contactInfo:String = "",
        var reason:String = "",
        var iscontinue:Int = 0,
        var lineDept:String = "",
        var sectionId:String = "",
        var sectionMan:String = "",
        var sectionResult:String = "",
        var sectionOption:String = "",
        var sectionDatetime:Date? = null,
        var managerId:String = "",
        var managerMan:String = "",
        var managerResult:String = "",
        var managerDatetime:Date? = null
)
