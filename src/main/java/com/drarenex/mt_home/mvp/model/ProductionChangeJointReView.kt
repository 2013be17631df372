/*
 * Holds one joint review entry: a type code and two opinion texts.
 */
package com.drarenex.mt_home.mvp.model

data class ProductionChangeJointReView (
   var ID: Int = 0,
   var iType:Int = 0,
   var cIdentifiedOpinion:String = "",
   var cOtherOpinion:String = ""
)
