/*
 * Holds a single user ID in a data class; it defaults to zero.
 */
package com.drarenex.mt_home.mvp.model

data class RepairReportLstUser(
    var iAttUserID: Int = 0
)
