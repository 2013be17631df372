package com.drarenex.mt_home.mvp.model

import java.util.Date

//成品通知回收单

data class ProductETOrderMain(
    var id: String = "",    //编号
    var code: String = "",     //通知编号
    var reason: String = "",     //回收原因
    var applyId: String = "",     //申请人编号
    var applyMan: String = "",     //申请人
    var applyDatetime: Date? = null,     //申请时间
    var sectionId: String = "",     //科室编号
    var sectionMan: String = "",     //科室审核人
    var sectionResult: String = "",     //科室审核结果
    var sectionOpinion: String = "",     //科室审核意见
    var sectionDatetime: Date? = null,     //科室审核日期
    var managerId: String = "",     //管理人编号
    var managerMan: String = "",     //管理人
    var managerResult: String = "",     //管理人审核结果
    var managerOpinion: String = "",     //管理人审核意见
    var managerDatetime: Date? = null,     //管理人审核日期
    var result: String = "",    //最终审批结果
    var itemSubList: List<ProductETOrderSub>? =null
)
