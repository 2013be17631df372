/*
 * MVP contract for a schedule list. The presenter loads schedules from a string parameter map and
 * passes them to getScheduleListSuccess as a mutable, possibly null list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleMainBean

interface IScheduleListGmContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getScheduleList(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getScheduleListSuccess(response: MutableList<ScheduleMainBean>?)


    }
}
