/*
 * Declares the view and presenter pair for checking a ProductionChangeData entry: the Presenter
 * loads it by id, submits a check as a ProductionChangeVM rather than a map and loads a record
 * list, and each View callback takes a nullable value.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import com.drarenex.mt_home.mvp.model.RepairReportRecordData

interface IProductionChangeCheckContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getDataByIdSuccess(response: ProductionChangeData?)
        fun checkRecordSuccess(response: String?)
        /**
         * The record list uses RepairReportRecordData as its element type.
         */
        fun getRecordListSuccess(response: List<RepairReportRecordData>?)
    }

    interface Presenter : IPresenter<View> {
        fun checkRecord(vm: ProductionChangeVM)
        fun getDataById(params: Map<String,String>)
        fun getRecordList(params: Map<String, String>)
    }

}
