/*
 * Links an order detail view to a presenter with a fetch and a state update, both taking string
 * maps. Each reports through its own nullable view callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO

interface IInitialObjectCheckByApplyContract {

    interface View : BaseView{
        fun getOrderByIdSuccess(response: InitialObjectMainDTO?)
        fun updateStateSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun updateState(map: Map<String, String>)
        fun getOrderById(map: Map<String, String>)
    }
}
