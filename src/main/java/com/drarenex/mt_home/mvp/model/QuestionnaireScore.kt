/*
 * Pairs a title with an integer score; defaults are an empty string and zero.
 */
package com.drarenex.mt_home.mvp.model

data class QuestionnaireScore(
    var title: String = "",
    var score: Int = 0
)
