/*
 * Holds a name, a type, a type name and an optional date, and setdate defaults to null.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

data class WorkSetDTO(var name:String="",
            var type:String="",
            var typeName:String="",
            var setdate:Date?=null)
