package com.drarenex.mt_home.mvp.model

//成品通知回收单

data class ProductETOrderSub(
    var id: String = "",    //编号
    var mainId: Int = 0,     //	成品回收单Id
    var drawingCode: String = "",     //图号
    var productName: String = "",     //产品名称
    var specification: String = "",     //规格型号
    var number: String = "",     //数量
    var batch: String = "",     //批号/序列号
    var remarks: String = ""      //备注
)
