/*
 * Holds one inventory row: calias, BatchNo and an integer qty that defaults to zero.
 */
package com.drarenex.mt_home.mvp.model

data class ProductInventoryBean(
        var calias: String="",
        var BatchNo: String="",
        var qty: Int = 0
)
