/*
 * Models the main record of an over-plan agreement: its creator, the work section's and the
 * project department's evaluation and opinion with their confirmation times, the overall approval
 * result, and lists of sub items and signatures.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Text fields default to an empty string, but the three dates and both lists default to null, so
 * callers must check them for null before use.
 */
data class ExceedPlanMain(var id:String="",
                          var code:String="", //编号
                          var creatorId:String="", //创建人id
                          var createDatetime:Date?=null, //创建时间
                          var creator:String="", //创建人
                          var planCode:String="", //超计划协议号
                          var sectionId:String="", //工区id
                          var sectionName:String="", //工区名称
                          var sectionResult:String="", //工区评价
                          var sectionOpnion:String="", //工区意见
                          var sectionDatetime:Date?=null, //工区确认时间
                          var managerId:String="", //项目部人员id
                          var managerName:String="", //项目部人员
                          var managerResult:String="", //项目部评价
                          var managerOpinion:String="", //项目部意见
                          var managerDatetime:Date?=null, //项目部确认时间
                          var result:String="", //审批结果
                          var checkFlag:String="", //审批标志
                          var itemSubList:List<ExceedPlanSub>?=null,
                          var itemSignList:List<ExceedPlanSign>?=null)
