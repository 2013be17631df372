/*
 * Holds a vacation type's id, name and tips, with defaults.
 */
package com.drarenex.mt_home.mvp.model

data class VacationTypeBean(
        var id:Int=0,
        var name:String="",
        var tips:String=""
)
