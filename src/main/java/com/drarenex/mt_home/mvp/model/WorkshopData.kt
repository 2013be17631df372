/*
 * Workshop row in which the creation time is a string, not a parsed date.
 */
package com.drarenex.mt_home.mvp.model

data class WorkshopData(
    var ID: Int = 0,
    var cCode: String = "", var cName: String = "", var dCreatedTime: String = "")
