/*
 * MVP contract for querying users by schedule state. Separate presenter calls fetch unscheduled
 * and already scheduled users, each from a string parameter map, and each answer arrives in its
 * own nullable callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean

interface IScheduleQueryContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getUnScheduleUser(map: Map<String, String>)
        fun getScheduledUser(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getUnScheduleUserSuccess(response: MutableList<UserBean>?)
        fun getScheduledUserSuccess(response: MutableList<UserBean>?)

    }
}
