package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * All fields default, so the no-argument constructor exists; dates except checkDatetime stay text,
 * and checkDatetime is null until a check is recorded.
 */
data class FireFightingDTO(
    var id: String = "",
    var code: String = "",//编码
    var name: String = "",//设备名称
    var model: String = "",//设备型号
    var type: String = "",//设备类型
    var deptName: String = "",//科室名称:
    var configTime: String = "",//配置时间:
    var startTime: String = "",//启用时间:
    var endTime: String = "",//有效时间:
    var state: String = "",// 状态
    var checkId: String = "",//本次检查明细编号
    var checkerId: String = "",//本次检查人编号
    var checkerName: String = "",//本次检查人
    var checkDatetime : Date ?= null,//本次检查时间
    var picUrl: String = "",//本次图片地址
    var isUnCheck : Boolean = false
)
