/*
 * Declares one list request, taking a string parameter map, with the View's getListSuccess taking
 * the ReportChangesDTO results as a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ReportChangesDTO

interface IReportChangesListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(response: MutableList<ReportChangesDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params: Map<String, String>)
    }

}
