/*
 * Holds one stock row as six string fields, each defaulting to empty.
 */
package com.drarenex.mt_home.mvp.model

data class MatnrStockCPS(
    var MATNR: String="",
    var WERKS: String="",
    var LGORT: String="",
    var CHARG: String="",
    var CLABS: String="",
    var MAKTX: String="",
)
