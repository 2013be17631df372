/*
 * MVP contract for a resignation review list. The presenter loads records from a string parameter
 * map, and the view receives them, possibly null, through getListSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ResignationDTO

interface IResignationCheckListContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getListSuccess(response: List<ResignationDTO>?)

    }
}
