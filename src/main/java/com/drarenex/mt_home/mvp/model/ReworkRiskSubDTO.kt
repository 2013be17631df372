package com.drarenex.mt_home.mvp.model

//风险分析子表
data class ReworkRiskSubDTO(
        //主键
        var id: String = "",
        //主表id
        var mainId: String = "",
        //序号
        var pIndex: String = "",
        //辨识出的风险
        var risk: String = "",
        //预控措施
        var measure: String = ""
)
