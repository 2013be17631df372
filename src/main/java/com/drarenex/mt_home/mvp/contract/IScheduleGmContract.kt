/*
 * MVP contract for loading one schedule by id and submitting a check on it. Both presenter calls
 * take string parameter maps, and the view gets nullable results through the matching callbacks.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleMainBean

interface IScheduleGmContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getScheduleById(map: Map<String, String>)
        fun checkSchedule(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getScheduleByIdSuccess(response: ScheduleMainBean?)
        fun checkScheduleSuccess(response: String?)


    }
}
