/*
 * Holds the same counts and stock ratio as strings, keyed by area_name rather than line.
 */
package com.drarenex.mt_home.mvp.model

data class PositionStockRatio(
    var area_name: String = "",
    var PosCount: String = "",
    var StockCount: String = "",
    var NoStockCount: String = "",
    var StockRatio: String = "",
)
