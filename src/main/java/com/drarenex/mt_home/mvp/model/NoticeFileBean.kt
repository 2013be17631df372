/*
 * Describes one file attached to a NoticeBean by id, title and URL.
 */
package com.drarenex.mt_home.mvp.model

data class NoticeFileBean(
    var id: Int = 0,
    var fileTitle: String = "",
    var fileUrl: String = ""
)
