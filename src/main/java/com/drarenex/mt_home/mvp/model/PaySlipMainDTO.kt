/*
 * Pairs a year and month header with an optional nested PaySlipSubDTO list.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Numbers default to zero; readDatetime and subList stay null until set.
 */
data class PaySlipMainDTO (
        var id: Int = 0,
        var year: Int = 0,
        var month: Int = 0,
        var userId: Int = 0,
        var isread: Int = 0,
        var readDatetime : Date? = null,
        var subList: MutableList<PaySlipSubDTO>? = null
)
