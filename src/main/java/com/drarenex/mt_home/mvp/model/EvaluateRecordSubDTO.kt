/*
 * Holds one scored evaluation item for a main record, linked by mainId and itemId; every field has
 * a default value.
 */
package com.drarenex.mt_home.mvp.model

data class EvaluateRecordSubDTO(var id:String="",
                                var mainId:String="", //主表id
                                var itemId:String="", //评价项id
                                var remark:String="", //备注
                                var title:String="", //标题
                                var score:Int=0) //分数
