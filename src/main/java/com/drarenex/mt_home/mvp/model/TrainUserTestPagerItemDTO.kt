/*
 * Holds one question of a user's test with aanswer, banswer, result and score; itemList reuses
 * TrainTestPaperItemDTO and defaults to null.
 */
package com.drarenex.mt_home.mvp.model

data class TrainUserTestPagerItemDTO (
    var id: String = "",
    var mainId: String = "",
    var testPaperId: String = "",
    var aanswer: String = "",
    var result: String = "",
    var type: Int = 0,
    var title: String = "",
    var banswer: String = "",
    var score: Double = 0.0,
    var itemList: MutableList<TrainTestPaperItemDTO>? = null
)
