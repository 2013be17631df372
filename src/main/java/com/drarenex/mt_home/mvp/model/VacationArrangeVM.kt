/*
 * Holds one vacation arrangement in mutable fields, each with a default, so an instance can be
 * created empty and filled in afterwards.
 */
package com.drarenex.mt_home.mvp.model

/**
 * As a data class, equals and copy include userList, and copy shares that same list rather than
 * cloning it.
 */
data class VacationArrangeVM constructor(
        var id: Int = 0,
        var token: String = "",
        var userId: String = "",
        var beginDatetime: String = "",
        var endDatetime: String = "",
        var beginAP: Int = 0,
        var endAP: Int = 0,
        var reason: String = "",
        var receiverIds: String = "",
        var receiverNames: String = "",
        var managerId:String="",

        var userList: ArrayList<VacationArrangeSubDTO> =  ArrayList()
)
