/*
 * Holds operator id, code, name and department; only deptName must be passed.
 */
package com.drarenex.mt_home.mvp.model

data class OperatorInfoDTO(
    var id: String="",
    var code: String="",
    var name: String="",
    var deptName: String
)
