package com.drarenex.mt_home.mvp.model

/**
 *  name = {String@12460} "张三"
 * cremark = {String@9720} "周六"
 *
 *  "column2": "00:00:00",
 * "smallDate": "1900-01-01",
 * "smallWeek": "1900年01月01日 星期日",
 * "column1": "1552578964"
 * "error": "0"
 */
data class AttendanceBean(val column1:String= "", val column2:String= "",val name:String= "",val cremark:String= "",val smallDate:String= "",val smallWeek:String= "", var error:String= "0")
