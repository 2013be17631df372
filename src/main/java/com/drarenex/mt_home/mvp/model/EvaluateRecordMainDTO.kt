/*
 * Carries a main evaluation record with its score, flags and a list of EvaluateRecordSubDTO
 * entries.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class EvaluateRecordMainDTO(
        var id :String = "",
        var docId :String = "",
        var createrId :String = "",
        var createDate :Date? = null,
        var evaluator :String= "",
        var score :Int= 0,
        var title :String= "",
        var evaluatorName :String= "",
        var createrName :String= "",
        var closed :String= "",
        var anonymous :String= "",
        var itemList : ArrayList<EvaluateRecordSubDTO> = ArrayList()
)
