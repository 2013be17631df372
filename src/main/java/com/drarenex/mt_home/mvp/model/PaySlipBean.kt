/*
 * Holds a named amount per user, year and month; amount must be given.
 */
package com.drarenex.mt_home.mvp.model

data class PaySlipBean(
    var id: Int=0,
    var year: Int=0,
    var month: Int=0,
    var iindex: Int=0,
    var userId: Int=0,
    var itemName:String="",
    var amount: Double
)
