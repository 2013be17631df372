/*
 * Declares the contract for special purchase order checks. The presenter fetches an order, sends a
 * notice, and runs section, manager and presiden checks, each by string map. It also loads manager
 * and president lists of CheckManager with no arguments. The view has one nullable callback for
 * each presenter call.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain

interface ISpecialPurchaseOrderCheckContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun sendNoticeSuccess(response: String?)
        fun getOrderByIdSuccess(response: SpecialPurchaseMain?)
        fun doSectionCheckSuccess(response: String?)
        /**
         * Manager and president lists share the List<CheckManager>? type but arrive through
         * separate callbacks.
         */
        fun getManagerListSuccess(response: List<CheckManager>?)
        fun doManagerCheckSuccess(response: String?)
        fun getPresidentListSuccess(response: List<CheckManager>?)
        fun doPresidenCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun sendNotice(map: Map<String, String>)
        fun getOrderById(map: Map<String, String>)
        fun doSectionCheck(map: Map<String, String>)
        /**
         * getManagerList and getPresidentList take no parameters, unlike every other call here.
         */
        fun getManagerList()
        fun doManagerCheck(map: Map<String, String>)
        fun getPresidentList()
        fun doPresidenCheck(map: Map<String, String>)
    }
}
