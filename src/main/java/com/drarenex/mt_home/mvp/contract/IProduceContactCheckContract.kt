/*
 * Declares the view and presenter pair for checking a ProduceContactMainBean: the Presenter loads
 * it by id, submits a section or a manager check and sends a notice, and the View has one nullable
 * callback per request.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean

interface IProduceContactCheckContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun doSectionCheckSuccess(response: String?)
        fun doManagerCheckSuccess(response: String?)
        fun sendNoticeSuccess(response: String?)
        fun getOrderByIdSuccess(response: ProduceContactMainBean?)
    }

    interface Presenter : IPresenter<View> {
        fun doSectionCheck(params:Map<String,String>)
        fun doManagerCheck(params: Map<String,String>)
        fun sendNotice(params: Map<String,String>)
        fun getOrderById(params: Map<String,String>)
    }

}
