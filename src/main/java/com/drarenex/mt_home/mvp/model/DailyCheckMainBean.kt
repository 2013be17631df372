/*
 * Holds one daily-check record with creator, type and file fields, plus optional DailyCheckSubBean
 * entries.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * Defaults give a no-argument constructor, and dailyCheckSubList starts as null rather than an
 * empty list.
 */
data class DailyCheckMainBean(var id: String="", var token:String="", var area:String="", var remark:String="",
                              var createDatetime: Date? = null, var creatorName:String="",
                              var creatorId:String="", var typeId:String="", var typeName:String="", var fileUrl:String="",
                              var dailyCheckSubList:ArrayList<DailyCheckSubBean> ?= null) {
}
