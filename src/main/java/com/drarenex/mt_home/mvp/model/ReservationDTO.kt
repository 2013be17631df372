package com.drarenex.mt_home.mvp.model

import java.util.Date

//预约信息
data class ReservationDTO(
        //主键
        var id: String = "",
        //申请id
        var applyId: String = "",
        //申请日期
        var applyDate: Date?=null,
        //申请单位
        var unitName: String = "",
        //货物名称
        var goodsName: String = "",
        //进、出
        var type: Int = 0,
        //车牌号
        var plateNum: String = "",
        //车型
        var carType: String = "",
        //司机
        var driverName: String = "",
        //司机电话
        var driverPhone: String = "",
        //预约日期
        var reservationDate: Date?=null,
        //预约时间段
        var reservationTime: String = "",
        //审核人id
        var checkId: String = "",
        //审核人
        var checkMan: String = "",
        //审核结果
        var checkResult: String = "",
        //审核意见
        var checkDescribe: String = "",
        //审核时间
        var checkDate: Date?=null
)
