/*
 * Loads one overtime record. getModelById sends string-keyed parameters, and the view receives a
 * WorkOverTimeDTO, which may be null, through getModelByIdSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO

interface IWorkOverTimeInfoContract {
    interface View : BaseView {
        fun getModelByIdSuccess(response: WorkOverTimeDTO?)
    }

    interface Presenter : IPresenter<View>{
        fun getModelById(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
