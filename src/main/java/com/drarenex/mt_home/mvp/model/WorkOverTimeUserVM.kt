/*
 * Wraps a single user id string, which is empty by default.
 */
package com.drarenex.mt_home.mvp.model

data class WorkOverTimeUserVM(
        var userId:String=""
)
