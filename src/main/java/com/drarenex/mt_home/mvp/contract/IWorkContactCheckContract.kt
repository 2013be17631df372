/*
 * Handles approval of a work contact record: loading managers and the record, section and manager
 * check and uncheck, and sending a notice. Seven requests share five callbacks. Only
 * doSectionCheckSuccess and doUnCheckSuccess cover check results, so which callback reports the
 * manager check and the two uncheck requests depends on the presenter implementation.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.WorkContactBean

interface IWorkContactCheckContract {
    interface View : BaseView {
        fun getManagerListSuccess(response: List<CheckManager>?)
        fun doSectionCheckSuccess(response: String?)
        fun doUnCheckSuccess(response: String?)
        fun getOrderByIdSuccess(response: WorkContactBean?)
        fun sendNoticeSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun getManagerList(map: Map<String, String>)
        fun doSectionCheck(map: Map<String, String>)
        fun doSectionUnCheck(map: Map<String, String>)
        fun doManagerCheck(map: Map<String, String>)
        fun doManagerUnCheck(map: Map<String, String>)
        fun getOrderById(map: Map<String,String>)
        fun sendNotice(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
