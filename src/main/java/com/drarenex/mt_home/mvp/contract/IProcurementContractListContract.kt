/*
 * Declares a single list request for ProcurementContractDTO records, taking a string parameter
 * map, with the View's callback taking the results as a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO

interface IProcurementContractListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(result: MutableList<ProcurementContractDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params: Map<String, String>)
    }

}
