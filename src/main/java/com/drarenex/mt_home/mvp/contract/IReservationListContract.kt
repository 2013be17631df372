/*
 * Declares the model, view and presenter types for a reservation list screen, where the presenter
 * is bound to this View through IPresenter<View>, and getList takes no arguments while the view
 * receives a nullable ReservationDTO list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ReservationDTO

interface IReservationListContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getListSuccess(response: List<ReservationDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList()
    }
}
