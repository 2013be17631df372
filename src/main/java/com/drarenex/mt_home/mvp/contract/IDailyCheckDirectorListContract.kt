/*
 * Declares a list contract: getDailyCheckList takes a string map of query values, and the View
 * receives a read-only List of DailyCheckDirectorBean that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean

interface IDailyCheckDirectorListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getDailyCheckListSuccess(response: List<DailyCheckDirectorBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getDailyCheckList(map: Map<String, String>)
    }
}
