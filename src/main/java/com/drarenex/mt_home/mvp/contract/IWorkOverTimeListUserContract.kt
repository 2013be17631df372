/*
 * Lists overtime records and calls deleteById, both from string-keyed parameter maps. The list
 * comes back as a nullable List of WorkOverTimeDTO and the delete result as a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO

interface IWorkOverTimeListUserContract {
    interface View : BaseView {
        fun getListSuccess(response: List<WorkOverTimeDTO>?)
        fun deleteByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
        fun deleteById(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
