/*
 * MVP contract for managing one schedule's entries. The presenter loads a schedule by id and
 * deletes a single sub-entry by id from string parameter maps, reporting each nullable result to
 * its own callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleMainBean

interface IScheduleUserManagerContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getScheduleById(map: Map<String, String>)
        fun deleteScheduleSubById(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getScheduleByIdSuccess(response: ScheduleMainBean?)
        fun deleteScheduleSubByIdSuccess(response: String?)

    }
}
