package com.drarenex.mt_home.mvp.model

/**
 * Every field is a String defaulting to empty, so an instance builds with no arguments and any
 * field the source omits reads as "" rather than null. Flags, counts, torque and wire length stay
 * text, so callers must parse them before comparing or summing.
 */
data class WorkshopDebugVM(
    var userId: String = "",        //	调试人ID
    var userName: String = "",        //	调试人名字
    var productCode: String = "",        //	产品编号
    var productName: String = "",        //	产品名称
    var batchCode: String = "",        //	批次
    var drawCode: String = "",        //	图号
    var normalFlag: String = "",        //	线下结果
    var normalRemark: String = "",        //	线下备注
    var resultFlag: String = "",        //	线上结果
    var resultRemark: String = "",        //	线上备注
    var changeFlag: String = "",        //	电气改造
    var changeRemark: String = "",        //	电气改造备注
    var trimFlag: String = "",        //	是否在调试中微调数值
    var trimRemark: String = "",        //	微调数值备注
    var execDept: String = "",        //	主要任务执行部门
    var weldSpec: String = "",        //	焊丝规格
    var weldLenght: String = "",        //	焊丝长度
    var debugNum: String = "",        //	调试数量
    var productConfirm: String = "",        //	产品确认
    var torque: String = "",        //	扭矩
    var integrity: String = "",        //	完整性
    var photoUrl: String = ""        //	产品实物图片路径
)
