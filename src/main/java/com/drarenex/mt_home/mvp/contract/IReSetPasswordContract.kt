/*
 * Declares the view and presenter pair for resetting a password: the Presenter requests a Varcode
 * from a string map and submits a UserPasswordVM.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserPasswordVM

interface IReSetPasswordContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun reSetPasswordSuccess(response: String)
        /**
         * This callback carries no response data, unlike reSetPasswordSuccess, which takes a
         * non-null String.
         */
        fun getVarcodeSuccess()
    }

    interface Presenter : IPresenter<View> {

        fun reSetPassword(passwordVM: UserPasswordVM)
        fun getVarcode(params: Map<String, String>)
    }

}
