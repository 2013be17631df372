/*
 * Links an order detail view to a presenter with a fetch by string map and two separate check
 * actions. Each is answered by its own nullable view callback, and Model adds nothing beyond
 * IModel.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ExceedPlanMain

interface IExceedPlanCheckContract {

    interface View : BaseView{
        fun getOrderByIdSuccess(response: ExceedPlanMain?)
        fun doSectionCheckSuccess(response: String?)
        fun doManagerCheckSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun doSectionCheck(map: Map<String, String>)
        fun doManagerCheck(map: Map<String, String>)
        fun getOrderById(map: Map<String, String>)
    }
}
