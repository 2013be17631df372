/*
 * Groups a paper id, a token and an optional answer list.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

data class TrainUserTestPaperMainVM(
    var docId: String = "",
    var token: String = "",
    var answerList: ArrayList<TrainUserTestPaperSubVM>? = null
)
