/*
 * Holds one workshop's name, count and weight as strings, each defaulting to empty.
 */
package com.drarenex.mt_home.mvp.model

data class YieldWorkShopBean(
    var workshopname:String="",//车间名称
    var bgnumber:String="",//数量
    var bgweight:String=""//重量
)
