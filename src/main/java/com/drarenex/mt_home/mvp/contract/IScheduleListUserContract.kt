/*
 * MVP contract for a schedule list with deletion. The presenter loads the list and deletes a
 * schedule from string parameter maps, and the view gets the mutable list or the delete response,
 * either possibly null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleMainBean

interface IScheduleListUserContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getScheduleList(map: Map<String, String>)
        fun deletSchedule(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getScheduleListSuccess(response: MutableList<ScheduleMainBean>?)
        fun deletScheduleSuccess(response: String?)

    }
}
