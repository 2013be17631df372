/*
 * Groups the ids, token, score and anonymous flag with a list of EvaluateRecordItemVM entries.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

data class EvaluateRecordMainVM(
        var id: String = "",
        var token: String = "",
        var docId: String = "",
        var creatorId: String = "",
        var evaluatorId: String = "",
        var score :Int = 0,
        var anonymous :String= "",
        var itemList : ArrayList<EvaluateRecordItemVM> = ArrayList()
)
