/*
 * Declares the contract for listing MatnrStockCPS rows, shaped like the MatnrCPS one: getList
 * takes a method string and a string map, and the View gets a nullable List.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.MatnrStockCPS

interface IMatnrStockListContract {

    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: List<MatnrStockCPS>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(method: String, map: Map<String, String>)

    }
}
