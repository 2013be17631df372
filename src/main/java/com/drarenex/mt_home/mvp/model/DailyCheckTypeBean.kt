/*
 * Holds a daily-check type's id, class and display name.
 */
package com.drarenex.mt_home.mvp.model

data class DailyCheckTypeBean(var id: String="",var typeClass: String="", var typeName: String="") {
}
