/*
 * Holds one points reward or penalty application: the applicant and requested points, then the
 * reviewer, result, opinion, time and points for each of the section, manager and president
 * stages, plus a flag and a user list.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * Every field has a default, so it can be built empty and filled field by field, with the dates
 * left null until set; equality compares every field, including the list.
 */
data class PointsRewardApplicationDTO(
        var id: Int = 0,
        var userId: Int = 0,  //申请人id
        var userName: String = "", //申请人
        var userDept: String = "",
        var applyDatetime: Date? = null,   //申请日期
        var contentInfo: String = "",  //申请内容
        var fileUrl: String = "",  //申请凭证文件地址
        var points: Int = 0,  //申请奖励或处罚数值
        var sectionId: Int = 0,
        var sectionMan: String = "",
        var sectionResult: String = "",
        var sectionOpinion: String = "",
        var sectionDatetime: Date? = null,
        var sectionPoints: Int = 0,
        var managerId: Int = 0,
        var managerMan: String = "",
        var managerResult: String = "",
        var managerOpinion: String = "",
        var managerDatetime: Date? = null,
        var managerPoints: Int = 0,
        var presidentId: Int = 0,
        var presidentMan: String = "",
        var presidentResult: String = "",
        var presidentOpinion: String = "",
        var presidentDatetime: Date? = null,
        var presidentPoints: Int = 0,
        var flag: Int = 0,
        var userList: java.util.ArrayList<UserBean> = ArrayList()
)
