/*
 * Declares the view and presenter pair for checking one ReservationDTO: the Presenter loads it by
 * id and submits a check, and the View callbacks take the record and the check result, both
 * nullable.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ReservationDTO

interface IReservationCheckContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun doCheckSuccess(response: String?)
        fun getByIdSuccess(result: ReservationDTO?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(params: Map<String, String>)
        fun doCheck(params: Map<String, String>)
    }

}
