/*
 * Lists vacation arrangement records for a user and calls deleteById; both requests are driven by
 * string-keyed parameter maps. The list arrives as a nullable MutableList of
 * VacationArrangeMainDTO and the delete result as a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO

interface IVacationArrangeListUserContract {
    interface View : BaseView {
        fun getListByUserIdSuccess(response: MutableList<VacationArrangeMainDTO>?)

        fun deleteByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getListByUserId(map: Map<String, String>)

        fun deleteById(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
