/*
 * Declares the view and presenter pair for checking a ProductETOrderMain: the Presenter loads the
 * CheckManager list and the order, submits section or manager checks and sends a notice, and the
 * View has one callback for each request.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.ProductETOrderMain

interface IProductETOrderCheckContract {

    interface Model : IModel {
    }

    /**
     * Every callback here takes a non-null value, unlike most contracts in this package, so null
     * must never be passed to them.
     */
    interface View : BaseView {
        fun getManagerListSuccess(response: List<CheckManager>)
        fun getOrderByIdSuccess(response: ProductETOrderMain)
        fun doSectionCheckSuccess(response:String)
        fun doManagerCheckSuccess(response: String)
        fun sendNoticeSuccess(response:String)
    }

    interface Presenter : IPresenter<View> {
        /**
         * This is the only request here that takes no parameters.
         */
        fun getManagerList()
        fun getOrderById(params:Map<String,String>)
        fun doSectionCheck(params:Map<String,String>)
        fun doManagerCheck(params: Map<String,String>)
        fun sendNotice(params: Map<String,String>)
    }

}
