/*
 * Declares a presenter that requests PositionStockRatio data from a single String argument rather
 * than a map, and a View callback that takes the result as a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PositionStockRatio

interface IPositionStockRatioContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun positionStockRatioSuccess(response: MutableList<PositionStockRatio>?)
    }

    interface Presenter : IPresenter<View> {
        fun positionStockRatio(params: String)
    }

}
