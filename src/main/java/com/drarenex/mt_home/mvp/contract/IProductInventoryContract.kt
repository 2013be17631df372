/*
 * Declares a list request taking a method string plus a parameter map, paired with a View callback
 * whose ProductInventoryBean results come as a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductInventoryBean

interface IProductInventoryContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: MutableList<ProductInventoryBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(method: String, param: Map<String, String>)
    }
}
