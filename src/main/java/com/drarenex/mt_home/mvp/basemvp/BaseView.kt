/*
 * Callbacks each screen provides for loading, errors and expired sessions.
 */
package com.drarenex.mt_home.mvp.basemvp

interface BaseView {

    fun showLoadDialog()

    fun dismissLoadDialog()

    fun showError(errCode: Int, errMsg: String)

    fun showRelogin(errMsg: String)

}
