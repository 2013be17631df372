package com.drarenex.mt_home.mvp.model

import java.util.Date

//Description:特殊商品采购申请
data class SpecialPurchaseMain(
    var id: String = "",//单据Id
    var code: String = "",//申请单号
    var applyId: String = "",//申请人
    var applyMan: String = "",//申请人员
    var applyDatetime: Date? = null,//申请时间

    var remark: String = "",//备注

    var sectionId: String = "",//部长
    var sectionMan: String = "",
    var sectionResult: String = "",//部长批准结果
    var sectionOpinion: String = "",//部长意见
    var sectionDatetime: Date? = null,//部长审批日期

    var managerId: String = "",//经理
    var managerMan: String = "",
    var managerResult: String = "",//经理批准结果
    var managerOpinion: String = "",//经理意见
    var managerDatetime: Date? = null,//经理审批日期

    var presidentId: String = "",//总经理
    var presidentMan: String = "",
    var presidentResult: String = "",//总经理批准结果
    var presidentOpinion: String = "",//总经理意见
    var presidentDatetime: Date? = null,//总经理审批日期

    var result: String = "",//采购单属性

    var itemSubList:List<SpecialPurchaseSub>? = null
)
