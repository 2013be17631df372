/*
 * Connects an order list view to a presenter with one map-taking fetch. The view receives a
 * nullable list, so null must be handled.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO

interface IInitialObjectListContract {

    interface View : BaseView{
        fun getOrderListSuccess(response: List<InitialObjectMainDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderList(map: Map<String, String>)
    }
}
