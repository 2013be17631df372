/*
 * Holds one inventory record in seven mutable fields, with empty strings and zero as defaults.
 */
package com.drarenex.mt_home.mvp.model

data class ProductInventory2Bean(
        var BISMT: String="",
        var CHARG: String="",
        var CLABS: Int=0,
        var LGORT: String="",
        var MAKTS: String="",
        var MATNR: String="",
        var WERKS: String=""
)
