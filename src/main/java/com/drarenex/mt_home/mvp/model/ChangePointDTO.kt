package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every field has a default, so the class can be built with no arguments; text fields start as
 * empty strings and only the three timestamps may be null until set.
 */
data class ChangePointDTO (
    //变量点站
    var id:String = "",  //变点编号
    var applyId:String = "",  //申请单号
    var applyMan:String = "",  //申请人
    var applyDatetime:Date? = null,  //申请时间
    var groupName:String = "",  //班组
    var typeId:String = "",  //变点类型ID
    var typeName:String = "",  //变点类型
    var changeContent:String = "",  //变点内容
    var equipmentCode:String = "",  //设备编码
    var require:String = "",  //整改要求
    var inspectorId:String = "",  //审核人ID
    var inspectorMan:String = "",  //审核人
    var inspectorDesc:String = "",  //审核人意见
    var inspectorResult:String = "",  //审核结果
    var inspectorDatetime:Date? = null,  //审核时间

    //部长审核
    var directorId:String = "",  //部长ID
    var directorMan:String = "",  //部长
    var directorDesc:String = "",  //部长意见
    var directorResult:String = "",  //部长结果
    var directorDatetime:Date? = null,  //部长时间
    var checkLevel:String = "",  //审核等级
    var closed:String = ""  //是否关闭
)
