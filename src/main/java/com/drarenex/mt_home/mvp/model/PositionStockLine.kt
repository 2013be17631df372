/*
 * Holds one line's position, stock and no-stock counts and stock ratio, all as strings.
 */
package com.drarenex.mt_home.mvp.model

data class PositionStockLine(
    var line: String = "",
    var PosCount: String = "",
    var StockCount: String = "",
    var NoStockCount: String = "",
    var StockRatio: String = "",
)
