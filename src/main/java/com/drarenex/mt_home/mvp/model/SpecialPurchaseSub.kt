/*
 * Holds one sub-record as mutable fields, with no behaviour of its own.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Every field has a default, so no-argument construction works; mainId alone is numeric.
 */
data class SpecialPurchaseSub(
    var id: String ="",
    var mainId: Int = 0,
    var pindex: String ="",
    var batch: String ="",
    var drawingCode: String ="",
    var spec: String ="",
    var name: String ="",
    var demand: String ="",
    var number: String ="",
    var reason: String ="",
    var billcode: String ="",
)
