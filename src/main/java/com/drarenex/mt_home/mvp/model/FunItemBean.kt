/*
 * Holds one function item: an integer icon, a title and an unread flag that starts false.
 */
package com.drarenex.mt_home.mvp.model

data class FunItemBean(
    var icon: Int = 0,
    var title: String = "",
    var unRead: Boolean = false
)
