/*
 * Declares one order list request, taking a string parameter map, with the View's
 * getOrderListSuccess taking the ProductETOrderMain results as a nullable list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductETOrderMain

interface IProductETOrderListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getOrderListSuccess(response: List<ProductETOrderMain>?)
    }

    interface Presenter : IPresenter<View> {
        fun getOrderList(params:Map<String,String>)
    }

}
