/*
 * Declares the login screen's MVP contract, where the Model adds nothing to IModel. Each Presenter
 * request takes a string map, and the View receives each raw result as a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter

interface ILoginContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun doLoginSuccess(response: String?)//认证token

        fun getVarcodeSuccess(response: String?)

        fun getAgreementVersionSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun doLogin(map: Map<String, String>)

        fun getVarcode(map: Map<String, String>)

        fun getAgreementVersion(map: Map<String, String>)
    }
}
