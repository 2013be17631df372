/*
 * Declares a list request that takes a separate method string alongside the parameter map, with
 * the View's callback taking the ProductInventory2Bean results as a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductInventory2Bean

interface IProductInventory2Contract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: MutableList<ProductInventory2Bean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(method: String, param: Map<String, String>)
    }
}
