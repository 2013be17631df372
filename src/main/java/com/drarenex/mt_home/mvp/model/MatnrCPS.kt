/*
 * Holds a material code, its text and a selection flag, all defaulted.
 */
package com.drarenex.mt_home.mvp.model

data class MatnrCPS(
    var MATNR: String="",
    var MAKTX: String="",
    var sel: Boolean = false
)
