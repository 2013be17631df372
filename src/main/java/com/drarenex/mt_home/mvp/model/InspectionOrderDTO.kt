package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * 质检任务数据
 */
data class InspectionOrderDTO(
 var code:String = "",
 var orderType:String = "",          //来源


 var source:String = "",             // 送检单号
 var jjcode:String= "",             // 供应商代码
 var batch:String= "",              // 批号
 var mater:String= "",              // 品名
 var speci:String= "",              // 型号
 var swstate:String= "",            // 是否实物
 var swstateDateTime:Date?=null,    // 实物日期
 var testState:String= "",          // 试验状态
 var result:String= "",             // 检验结果
 var remarkResult:String= "",       // 检验结果备注
 var lhfeedback:String= "",         // 供应商异常反馈单
 var sender:String= "",             // 质检送样人
 var sendDatetime:Date?=null,       // 质检送样日期
 var remarkTest:String= "",         // 检验备注
 var laborator:String= "",          // 检验员
 var testDatetime:Date?=null,       // 检验日期

)
