package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor, letting the
 * object be created empty and filled in field by field. Dates and itemSubList default to null
 * rather than a value, and reason is the only nullable string.
 */
data class CubingContactMainDTO(
        var id:String = "",
        var code:String="", //编号
        var applyId:Int=0, //申请人id
        var applyMan:String="", //申请人
        var applyDatetime:Date?=null, //申请日期
        var applyDept:String="", //申请部门
        var needDatetime:Date?=null, //需求日期
        var reason: String? ="", //申请原因
        var managerId:String="", //负责人id
        var managerMan:String="", //负责人
        var managerOpinion:String="", //负责人意见
        var managerResult:String="", //负责人结果
        var managerDatetime:Date?=null, //负责人日期
        var gaugerId:String="", //计量专员id
        var gaugerMan:String="", //计量专员
        var gaugerOpinion:String="", //计量专员意见
        var gaugerResult:String="", //计量专员结果
        var gaugerDatetime:Date?=null, //计量专员日期
        var checkerId:String="", //Q/E/H确认id
        var checkerMan:String="", //Q/E/H确认人
        var checkerOpinion:String="", //Q/E/H确认意见
        var checkerResult:String="", //Q/E/H确认结果
        var checkerDatetime:Date?=null, //Q/E/H确认日期
        var closed:Int=0, //完成状态
        var itemSubList: List<CubingContactSubDTO>? = null //子项目明细
)
