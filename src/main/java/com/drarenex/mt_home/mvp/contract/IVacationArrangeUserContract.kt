/*
 * Loads one vacation arrangement with getInfoById, submits one with doSubmit and calls
 * deleteSubById. doSubmit takes a VacationArrangeVM object even though its parameter is named map,
 * while the other two take string maps. Every result reaches the view as a nullable value.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.model.VacationArrangeVM

interface IVacationArrangeUserContract {
    interface View : BaseView {
        fun getInfoByIdSuccess(response: VacationArrangeMainDTO?)

        fun doSubmitSuccess(response: String?)

        fun deleteSubByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun getInfoById(map: Map<String,String>)
        fun doSubmit(map:VacationArrangeVM)
        fun deleteSubById(map:Map<String,String>)
    }

    interface Model : IModel {
    }
}
