package com.drarenex.mt_home.mvp.model

/**
 * 外购申请单子表
 */
data class ApplyPurchaseSubDTO(
    var id: String = "",
    var mainId: String = "",
    var pIndex: String = "",  //外购计划
    var name: String = "",//产品名称
    var drawingCode: String = "",//图纸代号
    var spec: String = "", //规格
    var number: String = "", //数量
    var unit: String = "",   //单位
    var usefor: String = "", //用途
)
