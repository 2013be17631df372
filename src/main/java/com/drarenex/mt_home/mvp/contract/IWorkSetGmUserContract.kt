/*
 * Loads WorkSetDTO records from string-keyed parameters. getListSuccess receives them as a
 * nullable List, so the view's handler must accept null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WorkSetDTO

interface IWorkSetGmUserContract {
    interface View : BaseView {
        fun getListSuccess(response: List<WorkSetDTO>?)
    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
