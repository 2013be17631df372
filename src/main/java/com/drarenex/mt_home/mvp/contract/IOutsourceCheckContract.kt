/*
 * Declares the outsource check contract: getOrderById returns a nullable OutsourceDTO to the View,
 * and doCheck reports a nullable String. Both requests are built from a string map.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OutsourceDTO

interface IOutsourceCheckContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOrderByIdSuccess(response: OutsourceDTO?)

        fun doCheckSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun getOrderById(map: Map<String, String>)

        fun doCheck(map: Map<String, String>)

    }
}
