/*
 * Holds one dictionary entry: an integer id, a name and two tip strings.
 */
package com.drarenex.mt_home.mvp.model

data class DataDictionaryDTO(var id:Int = 0, var name:String = "", var tips:String = "",
                             var tips2:String = "") {
}
