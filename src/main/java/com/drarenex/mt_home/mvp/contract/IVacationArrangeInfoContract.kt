/*
 * MVP contract for showing one vacation arrangement. The presenter fetches it using a string
 * parameter map and gives the record, possibly null, to getInfoByIdSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO

interface IVacationArrangeInfoContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getInfoById(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getInfoByIdSuccess(response: VacationArrangeMainDTO?)

    }
}
