/*
 * Links a detail view to a presenter that looks an order up by a string map and returns nothing.
 * The view receives a nullable InspectionOrderDTO.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO

interface IInspectionOrderContract {

    interface View : BaseView{
        fun getOrderInfoByCodeSuccess(response: InspectionOrderDTO?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderInfoByCode(map: Map<String, String>)
    }
}
