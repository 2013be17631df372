/*
 * Top of the evaluation hierarchy: one titled document whose items sit in itemList.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

data class EvaluateDocMainDTO(
        var id:String="",
        var title:String="",
        var closed:String="",
        var itemList: ArrayList<EvaluateDocItemDTO> = arrayListOf()
)
