package com.drarenex.mt_home.mvp.model

/**
 * 统计员工出勤信息
 */
data class SortingDataBean(var username: String = "", var iNumber: Long = 0)
