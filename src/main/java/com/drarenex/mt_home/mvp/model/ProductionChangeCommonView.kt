/*
 * A mutable data holder whose equality, hashing and copy come from the data class over its three
 * fields.
 */
package com.drarenex.mt_home.mvp.model

/**
 * LstStepOperator defaults to null rather than an empty list, so readers must handle a missing
 * list.
 */
data class ProductionChangeCommonView(
        /**
         * 当前步骤名称
         */
        var CurrentStepName: String = "",
        /**
         * 是否会签
         */
        var JointReviewType: Int = 0,
        /**
         * 当前操作人信息
         */
        var LstStepOperator: MutableList<RepairReportStepOperatorData>? = null
)
