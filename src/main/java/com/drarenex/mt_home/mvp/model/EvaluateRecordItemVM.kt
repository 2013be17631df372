/*
 * Mutable model of one evaluation item; every field defaults to an empty string.
 */
package com.drarenex.mt_home.mvp.model

data class EvaluateRecordItemVM(
        var id :String = "",
        var mainId :String = "",
        var itemId :String = "",
        var remark :String= ""
)
