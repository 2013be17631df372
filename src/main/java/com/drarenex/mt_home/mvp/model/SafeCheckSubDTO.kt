/*
 * One item row tied to a main record by mainId, with its order, item and integer check result.
 */
package com.drarenex.mt_home.mvp.model

data class SafeCheckSubDTO(
    var id:Int=0,
    var mainId:Int=0,
    var orderIndex:Int=0,
    var itemId:Int=0,
    var itemName:String="",
    var checkResult:Int=0
)
