/*
 * Declares the contract for listing MatnrCPS rows. getList takes a method string as well as the
 * string map, and the View gets a nullable List.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.MatnrCPS

interface IMatnrCPSContract {

    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: List<MatnrCPS>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(method: String, map: Map<String, String>)

    }
}
