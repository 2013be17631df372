/*
 * One score option of an item; its score is an Int, unlike the item's String score.
 */
package com.drarenex.mt_home.mvp.model

data class EvaluateDocScoreDTO(
    var id: String = "",
    var mainId: String = "",
    var title: String = "",
    var score: Int = 0
)
