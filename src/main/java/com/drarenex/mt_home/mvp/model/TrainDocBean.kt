/*
 * Holds one training document and a user's reading state, with every field defaulted so an empty
 * instance can be built.
 */
package com.drarenex.mt_home.mvp.model

/**
 * As a data class, equals, hashCode and copy() use all nine properties.
 */
data class TrainDocBean(var docName: String = "",
                        var docUrl: String = "",
                        var docId: String = "",
                        var checkTime:Boolean = false,
                        var checkHours:Int = 0,
                        var commonly:Int = 0,//0 默认，1 收藏，2置顶
                        var checkSecondsByUser: Int = 0,
                        var haveTestPaper:Boolean = false,
                        var isReadCurrentMonth: Boolean = false)
