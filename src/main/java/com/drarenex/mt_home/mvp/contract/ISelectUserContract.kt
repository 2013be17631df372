/*
 * Declares a user-selection contract with three presenter lookups, each taking a string map. Every
 * lookup returns its nullable UserBean list through its own view callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean

interface ISelectUserContract {
    interface Model : IModel {}

    interface View : BaseView {
        /**
         * All three callbacks take the same List<UserBean>? type, so a view can route them to one
         * display while still telling which query finished.
         */
        fun getVacationArrangeReceiverListSuccess(response: List<UserBean>?)
        fun getAttendCheckUserByGmIdSuccess(response: List<UserBean>?)
        fun getScheduleUserByGmIdSuccess(response: List<UserBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getVacationArrangeReceiverList(map: Map<String, String>)
        fun getAttendCheckUserByGmId(map: Map<String, String>)
        fun getScheduleUserByGmId(map: Map<String, String>)
    }
}
