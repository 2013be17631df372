/*
 * Mutable record of one named amount; every property has a default.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Equality and hashCode compare all four properties.
 */
data class PaySlipSubDTO (
        var id : Int = 0,
        var iIndex : Int = 0,   // 项目序号：0/1/2/3 ...
        var itemName : String = "",
        var amount : Double = 0.0
)
