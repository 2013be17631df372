/*
 * Holds one day's schedule as a name plus up to four on/off time pairs, and derives a display
 * string and a weekday label from them. copyFrom and clearBean overwrite the id, name and time
 * fields in place and set isChange, leaving dayTime, weekday and unChecked as they were.
 */
package com.drarenex.mt_home.mvp.model

data class ScheduleTimeBean(
    var id:Int=0,
    var dayTime:String="",
    var weekday:Int=0,
    var name:String="",
    var workOn1: String = "",
    var workOff1: String = "",
    var workOn2: String = "",
    var workOff2: String = "",
    var workOn3: String = "",
    var workOff3: String = "",
    var workOn4: String = "",
    var workOff4: String = "",
    var isChange:Boolean=false,
    //未确认数
    var unChecked:Int=0
) {
    /**
     * Appends only pairs whose start and end are both non-empty. For example, name "A", workOn1
     * "08:00" and workOff1 "12:00", with the other pairs empty, gives "A 08:00--12:00".
     */
    val scheduleTimeString: String get() {
        var value=name
        if (workOn1.isNotEmpty()&&workOff1.isNotEmpty()){
            value=value+" "+workOn1+"--"+workOff1
        }
        if (workOn2.isNotEmpty()&&workOff2.isNotEmpty()){
            value=value+" "+workOn2+"--"+workOff2
        }
        if (workOn3.isNotEmpty()&&workOff3.isNotEmpty()){
            value=value+" "+workOn3+"--"+workOff3
        }
        if (workOn4.isNotEmpty()&&workOff4.isNotEmpty()){
            value=value+" "+workOn4+"--"+workOff4
        }
        return value
    }

    /**
     * Maps 1 to 天 and 2–7 to 一–六. Any other weekday value yields an empty string.
     */
    val week: String get() {
        return when(weekday){
            1 -> "天"
            2 -> "一"
            3 -> "二"
            4 -> "三"
            5 -> "四"
            6 -> "五"
            7 -> "六"
            else -> ""
        }
    }

    fun copyFrom(bean:ScheduleTimeBean){
        id=bean.id
        name=bean.name
        workOn1=bean.workOn1
        workOff1=bean.workOff1
        workOn2=bean.workOn2
        workOff2=bean.workOff2
        workOn3=bean.workOn3
        workOff3=bean.workOff3
        workOn4=bean.workOn4
        workOff4=bean.workOff4
        isChange=true

    }

    /**
     * Blanks id, name and all time pairs, but still sets isChange to true.
     */
    fun clearBean(){
        id=0
        name=""
        workOn1=""
        workOff1=""
        workOn2=""
        workOff2=""
        workOn3=""
        workOff3=""
        workOn4=""
        workOff4=""
        isChange=true
    }
}
