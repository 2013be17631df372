/*
 * Holds one process step's completion record as strings, each empty by default.
 */
package com.drarenex.mt_home.mvp.model

data class ArticlesProcessingBean(
    var cProcess: String="", //工序号
    var iNumberA: String="", //完成数量
    var iNumberF: String=""  //完工日期
)
