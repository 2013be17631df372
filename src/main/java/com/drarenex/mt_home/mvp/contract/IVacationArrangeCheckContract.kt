/*
 * MVP contract for reviewing a vacation arrangement. The presenter fetches it by id and submits a
 * manage check from string parameter maps. The view gets the record or the check response, either
 * of which may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO

interface IVacationArrangeCheckContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getInfoById(map: Map<String, String>)
        fun doManageCheck(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getInfoByIdSuccess(response: VacationArrangeMainDTO?)
        fun doManageCheckSuccess(response: String?)


    }
}
