/*
 * Holds the editable part of a safety check record, with the creation time kept as text;
 * copyFromDTO fills it from a SafeCheckMainDTO and leaves out the names and checker fields.
 */
package com.drarenex.mt_home.mvp.model

import com.bridalor.kisstools.utils.DateTimeUtil

data class SafeCheckMainVM(
    var id: Int = 0,
    var checkType: Int = 0,
    var groupType: Int = 0,
    var createrId: Int = 0,
    var createDatetime: String = "",
    var problem: String = "",
    var measure: String = "",
    var validating: String = "",
    var itemList: ArrayList<SafeCheckSubDTO>? = null,

    ) {
    fun copyFromDTO(item: SafeCheckMainDTO) {
        this.id = item.id
        this.checkType = item.checkType
        this.groupType = item.groupType
        this.createrId = item.createrId
        // Needs a non-null createDatetime, or the !! throws; the text comes out in 24-hour
        // year-month-day hour:minute:second form.
        this.createDatetime = DateTimeUtil.format(item.createDatetime!!, "yyyy-MM-dd HH:mm:ss")
        this.problem = item.problem
        this.measure = item.measure
        this.measure = item.measure
        this.validating = item.validating
        // A new list means adds or removes on one side don't change the other, though both lists
        // hold the same sub-item objects; a null source list throws at !!.
        this.itemList = arrayListOf<SafeCheckSubDTO>()
        this.itemList!!.addAll(item.itemList!!)
    }


}
