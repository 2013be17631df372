/*
 * Mutable holder pairing a checker's id and name with an order id.
 */
package com.drarenex.mt_home.mvp.model

data class CheckVM(
    var checkerId: Int = 0,//检修人
    var checkerName: String = "",//检修人名字
    var orderId: String = ""  //订单Id
) {

}
