/*
 * Links an order list view to a presenter whose map-taking fetch reports back through one callback
 * with a nullable list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ExceedPlanMain

interface IExceedPlanListContract {

    interface View : BaseView{
        fun getOrderListSuccess(response: List<ExceedPlanMain>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderList(map: Map<String, String>)
    }
}
