/*
 * Declares a presenter that requests PositionStockLine data from one plain String argument rather
 * than a parameter map, and a View callback that takes the possibly null list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PositionStockLine

interface IPositionStockLineContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun positionStockLineSuccess(response: List<PositionStockLine>?)
    }

    interface Presenter : IPresenter<View> {
        fun positionStockLine(params: String)
    }

}
