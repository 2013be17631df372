package com.drarenex.mt_home.mvp.model

import java.util.Date

//加班单
data class WorkOverTimeDTO (
    var id:String = "",//	id
    var userId:String = "",//	申请人id
    var userName:String = "",//	申请人
    var deptName:String = "",//	所属部门
    var createDatetime:Date? = null,//	申请时间
    var type:String = "",//		类型：算法名内容
    var typeName:String = "",//		类型：算法名内容
    var remark:String = "",//			说明
    var beginDate:String = "",//		开始日期
    var endDate:String = "",//			结束日期
    var beginTime:String = "",//		开始时间
    var endTime:String = "",//			结束时间
    var unCheck:Int = 0,
    var workshopId:String = "",//		车间主任id
    var workshopName:String = "",//		车间主任
    var workshopManagerId:String = "",//		车间分管领导id	车间分管领导id
    var workshopManagerName:String = "",//	车间分管领导	车间分管领导
    var workshopResult:String = "",//			车间意见
    var workshopDatetime:Date? = null,//			车间时间
    var sectionId:String = "",//		科室id
    var sectionName:String = "",//		科室
    var sectionResult:String = "",//		科室意见
    var sectionDatetime:Date? = null,//		科室时间
    var managerId:String = "",//		分管领导id
    var managerName:String = "",//		分管领导姓名
    var managerResult:String = "",//	分管领导意见
    var managerDatetime:Date? = null,//		分管领导时间
    var presidentId:String = "",//		总裁id
    var presidentName:String = "",//		总裁
    var presidentResult:String = "",//			总裁意见
    var presidentDatetime:Date? = null//			总裁时间
)
