/*
 * Holds a title, nullable subtitle, tag and five flags; only showDivider defaults to true.
 */
package com.drarenex.mt_home.mvp.model

data class SetItemBean(var title: String="", var subTitle: String?="", var showNext: Boolean=false,var haveImage: Boolean=false, var warm:Boolean=false,var tag: String="", var showDivider: Boolean = true, var showTips: Boolean = false) {

}
