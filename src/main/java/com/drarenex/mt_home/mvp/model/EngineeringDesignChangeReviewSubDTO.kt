/*
 * Holds one row of part-change data as mutable fields, with text fields and an integer mainId,
 * each defaulted so an instance can be built empty.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Because every property has a default, the JVM class also gets a no-argument constructor, and
 * data-class equality compares all eight fields.
 */
data class EngineeringDesignChangeReviewSubDTO(var id:String="",
                                               var mainId:Int=0,
                                               var pIndex:String="",
                                               var partNum:String="",
                                               var partName:String="",
                                               var changeBefor:String="",
                                               var changeAfter:String="",
                                               var remark:String=""
)
