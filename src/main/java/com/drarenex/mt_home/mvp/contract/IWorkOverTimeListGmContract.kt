/*
 * Loads a list of WorkOverTimeDTO records from string-keyed parameters. getListSuccess receives a
 * nullable MutableList, so the view must handle null as well as an empty list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO

interface IWorkOverTimeListGmContract {
    interface View : BaseView {
        fun getListSuccess(response: MutableList<WorkOverTimeDTO>?)
    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
