/*
 * Workshop record whose properties all default to zero or empty strings.
 */
package com.drarenex.mt_home.mvp.model

data class WorkShopDTO(var id:Int=0,var workshop:String="",var managerId:Int=0,var name:String="")
