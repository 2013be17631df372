/*
 * Declares a selection contract: getDirectorList takes a string map of query values, and the View
 * receives a read-only List of DailyCheckDirectorMan that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan

interface IDailyCheckDirectorSelectContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getDirectorListSuccess(response: List<DailyCheckDirectorMan>?)
    }

    interface Presenter : IPresenter<View> {
        fun getDirectorList(map: Map<String, String>)
    }
}
