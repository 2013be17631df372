/*
 * Declares a list contract whose presenter getOrderList takes a string map and whose view is
 * handed a nullable list of SpecialPurchaseMain.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain

interface ISpecialPurchaseOrderListContract {
    interface Model : IModel {}

    interface View : BaseView {
        fun getOrderListSuccess(response: List<SpecialPurchaseMain>?)
    }

    interface Presenter : IPresenter<View> {
        fun getOrderList(map: Map<String, String>)
    }
}
