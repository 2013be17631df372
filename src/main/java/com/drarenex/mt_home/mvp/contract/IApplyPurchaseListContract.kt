/*
 * Declares the contract for a list screen of ApplyPurchaseMainDTO orders. The Presenter's
 * getOrderList takes a string map of query values, and getOrderListSuccess receives the result as
 * a list that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO

/**
 *     desc   : 调改指令用户列表页的contract
 */
interface IApplyPurchaseListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getOrderListSuccess(response:List<ApplyPurchaseMainDTO>?)

    }

    interface Presenter : IPresenter<View> {

        fun getOrderList(map:Map<String,String>)
    }
}
