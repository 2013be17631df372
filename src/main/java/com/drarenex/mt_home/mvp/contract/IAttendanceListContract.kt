/*
 * Declares a list contract for AttendanceBean records. getAttendanceList takes a string map of
 * query values, and the View receives the records as a nullable read-only List.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendanceBean

interface IAttendanceListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getAttendanceListSuccess(response: List<AttendanceBean>?)
    }

    interface Presenter : IPresenter<View> {

        fun getAttendanceList(map: Map<String, String>)

    }
}
