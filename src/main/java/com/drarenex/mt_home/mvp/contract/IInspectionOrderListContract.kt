/*
 * Links a list view to a presenter that fetches by batch through a string map. The view gets a
 * nullable mutable list, so both null and empty need handling.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO

interface IInspectionOrderListContract {

    interface View : BaseView{
        fun getListByBatchSuccess(response: MutableList<InspectionOrderDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getListByBatch(map: Map<String, String>)
    }
}
