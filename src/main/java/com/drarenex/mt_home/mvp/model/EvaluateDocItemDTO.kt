/*
 * Describes one evaluation item and its own list of score options; the chosen option is stored
 * separately, as strings, in selItemId and score.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

data class EvaluateDocItemDTO(
    var id: String = "",  //主题ID
    var mainId: String = "",
    var title: String = "",      //标题
    var selItemId: String = "", //选中的分数Item ID
    var score: String = "",
    var remark: String = "",
    var scoreList: ArrayList<EvaluateDocScoreDTO> = arrayListOf()  //分数列表
)
