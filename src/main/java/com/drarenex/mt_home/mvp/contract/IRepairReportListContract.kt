/*
 * Declares the view and presenter pair for listing RepairReportData entries and deleting one by
 * id; each request takes a string parameter map, and each View callback takes a nullable value.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.RepairReportData

interface IRepairReportListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(response: List<RepairReportData>?)
        fun deleteByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params: Map<String, String>)
        fun deleteById(params: Map<String, String>)
    }

}
