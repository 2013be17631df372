package com.drarenex.mt_home.mvp.model

/**
 * 休假安排的子表实体
 */
data class VacationArrangeSubDTO(var id: Int = 0,
                                 var mainId: Int = 0,
                                 var userId: Int = 0,
                                 var userName: String = "",
                                 var deptName: String = "")
