/*
 * Declares the view and presenter pair for checking a ReportChangesDTO: the Presenter loads it by
 * id, offers several check, receive and apply steps and sends a notice, and each View callback
 * takes a nullable value.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ReportChangesDTO

interface IReportChangesCheckContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        /**
         * This is the View's only check result callback, though the Presenter declares seven do
         * methods, so its String alone does not say which step it answers.
         */
        fun checkSuccess(response: String?)
        fun getByIdSuccess(response: ReportChangesDTO?)
        fun sendNoticeSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(params: Map<String, String>)
        fun doDeptCheck(params: Map<String, String>)
        fun doTechnologyCheck(params: Map<String, String>)
        fun doLeaderCheck(params: Map<String, String>)
        fun doPresidentCheck(params: Map<String, String>)
        fun doMassCheck(params: Map<String, String>)
        fun doGroupReceive(params: Map<String, String>)
        fun doNotifyApply(params: Map<String, String>)
        fun sendNotice(params: Map<String, String>)
    }

}
