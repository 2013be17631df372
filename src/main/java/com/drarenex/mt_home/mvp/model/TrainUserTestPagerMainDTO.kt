/*
 * Holds one user's record for a scored test paper; total and pass scores default to 0.0, while
 * exam time and item list stay null until set.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

data class TrainUserTestPagerMainDTO(
    /**
     * 积分试卷明细id
     */
    var id: String = "",
    /**
     * 试卷id
     */
    var docId: String = "",
    /**
     * 用户id
     */
    var userId: String = "",
    /**
     * 考试时间
     */
    var examDatetime: Date? = null,
    /**
     * 试卷总分
     */
    var sumScore: Double = 0.0,
    /**
     * pass分
     */
    var passScore: Double = 0.0,
    /**
     * 积分试卷详细列表
     */
    var itemList: List<TrainUserTestPagerItemDTO>? = null
)
