/*
 * Carries a vacation check's fields, every one a String defaulting to empty.
 */
package com.drarenex.mt_home.mvp.model

data class VacationCheckVM constructor(
        var token: String = "",
        var result: String = "",
        var checkMan: String = "",
        var gmId: String = "",
        var id: String = ""
)
