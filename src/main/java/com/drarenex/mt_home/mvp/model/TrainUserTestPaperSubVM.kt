/*
 * Pairs one test paper id with its answer; both default empty.
 */
package com.drarenex.mt_home.mvp.model

data class TrainUserTestPaperSubVM(
    var testPaperId: String = "",
    var answer: String = ""
)
