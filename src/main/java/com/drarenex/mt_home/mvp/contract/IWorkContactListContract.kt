/*
 * Loads a list of WorkContactBean records from string-keyed parameters. The view gets the result
 * through getListSuccess as a nullable List.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WorkContactBean

interface IWorkContactListContract {
    interface View : BaseView {
        fun getListSuccess(response: List<WorkContactBean>?)
    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
