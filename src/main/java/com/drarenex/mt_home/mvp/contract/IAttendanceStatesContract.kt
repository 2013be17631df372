/*
 * Declares a list contract for AttendanceStatesBean records. Note the name mismatch:
 * getAttendanceStatesList is the request, and the View's callback is getAttendanceStatesSuccess,
 * without "List".
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean

interface IAttendanceStatesContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getAttendanceStatesSuccess(response: List<AttendanceStatesBean>?)

    }

    interface Presenter : IPresenter<View> {
        fun getAttendanceStatesList(map: Map<String, String>)
    }
}
