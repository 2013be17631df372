package com.drarenex.mt_home.mvp.model

/**
 * 总经理信息
 */
data class OpinionGMInfoBean(
        /**
         * 总经理ID号
         */
        var gmId: String = "",
        /**
         * 总经理部门
         */
        var deptName: String = "",
        /**
         * 总经理职位
         */
        var position: String = "",
        /**
         * 总经理姓名
         */
        var name: String = "",
        /**
         * 总经理是否选中
         */
        var bSel: Boolean = false

)
