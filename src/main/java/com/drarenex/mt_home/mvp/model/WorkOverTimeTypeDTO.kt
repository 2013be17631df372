/*
 * Pairs a numeric id with a type name, defaulting to zero and empty.
 */
package com.drarenex.mt_home.mvp.model

data class WorkOverTimeTypeDTO(
        var id:Int=0,
        var typeName:String=""
)
