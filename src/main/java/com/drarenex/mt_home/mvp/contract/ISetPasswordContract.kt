/*
 * Declares the password contract, where the presenter checks a password state by map and sets or
 * updates a password from a UserPasswordVM. The view gets nullable String results.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserPasswordVM

interface ISetPasswordContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun isPasswordNullSuccess(response: String?)
        /**
         * This is the only contract here whose view declares a separate error callback, paired
         * with isPasswordNullSuccess.
         */
        fun isPasswordNullError(response: String?)
        fun setPasswordSuccess(response: String?)
        fun updatePasswordSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun isPasswordNull(map: Map<String, String>)
        /**
         * setPassword and updatePassword take the same UserPasswordVM type but report through
         * separate callbacks.
         */
        fun setPassword(passwordVM: UserPasswordVM)
        fun updatePassword(passwordVM: UserPasswordVM)
    }
}
