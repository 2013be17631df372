/*
 * MVP contract for creating a schedule. The presenter loads Gm info and work time options from
 * string parameter maps, then submits a whole ScheduleModelVM rather than a map. The view receives
 * each result, possibly null, through the matching callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleModelVM
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.UserBean

interface IScheduleUserContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getScheduleGMInfo(map: Map<String, String>)
        fun getWorkTimeList(map: Map<String, String>)
        fun submitSchedule(scheduleVM: ScheduleModelVM)
    }

    interface View : BaseView {
        fun getScheduleGMInfoSuccess(response: List<UserBean>?)
        fun getWorkTimeListSuccess(response: List<ScheduleTimeBean>?)
        fun submitScheduleSuccess(response: String?)
    }
}
