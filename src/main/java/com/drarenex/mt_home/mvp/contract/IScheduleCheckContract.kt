/*
 * Declares a contract whose presenter fetches one ScheduleYWClassMainDTO and submits a check, with
 * both maps allowing null values and both results nullable.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO

interface IScheduleCheckContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getByIdSuccess(response: ScheduleYWClassMainDTO?)
        fun doCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(map: Map<String, String?>)
        /**
         * The check takes only a map, and the view learns its outcome as a nullable String.
         */
        fun doCheck(map: Map<String, String?>)
    }
}
