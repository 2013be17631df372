package com.drarenex.mt_home.mvp.model

/**
 * 编码维护从表
 */
data class CubingContactSubDTO(
    var id: String = "",//主键
    var mainId: String = "",//内码
    var drawingCode: String =  "",//图号
    var cubingType: String =  "",//编码类别
    var number: String =  "",//编码
    var standard: String = ""//规格
)
