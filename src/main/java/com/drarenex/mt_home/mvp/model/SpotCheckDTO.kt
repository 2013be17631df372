/*
 * Holds one spot-check row as seven string fields, each defaulting to empty so no-argument
 * construction works.
 */
package com.drarenex.mt_home.mvp.model

data class SpotCheckDTO(
        var orderIndex:String ="",
        var checkItem:String ="",
        var dept:String ="",
        var processName:String ="",
        var result:String ="",
        var remark:String ="",
        var photoUrl:String ="",
)
