package com.drarenex.mt_home.mvp.model

/**
 * 部门
 */
data class DeptInfoDTO(var deptId: String = "", //部门id
                       var deptName: String = "", //部门名称
                       var sel: Boolean = false //选中
)
