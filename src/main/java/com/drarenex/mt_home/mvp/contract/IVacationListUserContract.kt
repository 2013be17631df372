/*
 * Lists vacations and deletes one, using string-keyed parameter maps for both. The list arrives as
 * a nullable List of VacationBean and the delete result as a nullable String, so both callbacks
 * must accept null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationBean

interface IVacationListUserContract {
    interface View : BaseView {
        fun getVacationListSuccess(response: List<VacationBean>?)
        fun deletVacationSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun getVacationList(map: Map<String,String>)
        fun deletVacation(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
