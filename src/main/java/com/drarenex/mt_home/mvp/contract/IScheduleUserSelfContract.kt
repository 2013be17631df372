/*
 * Declares the contract for a user's own schedule, where the presenter loads user info, work times
 * and the saved schedule by map, and saves a ScheduleUserSelfMainVM. Unlike the batch contract,
 * the maps and list elements here are non-null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfMainVM
import com.drarenex.mt_home.mvp.model.UserBean

interface IScheduleUserSelfContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun saveScheduleByUserSelfSuccess(response: String?)
        /**
         * Results come as MutableList with non-null elements, so only the list itself may be null.
         */
        fun getGMUserInfoSuccess(response: MutableList<UserBean>?)
        fun getWorkTimeListSuccess(response: MutableList<ScheduleTimeBean>?)
        fun getScheduleByUserSelfSuccess(response: MutableList<ScheduleTimeBean>?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Saving takes a single ScheduleUserSelfMainVM, whereas the batch contract takes a list of
         * ScheduleUserSelfVM.
         */
        fun saveScheduleByUserSelf(vm: ScheduleUserSelfMainVM)
        fun getGMUserInfo(map: Map<String, String>)
        fun getWorkTimeList(map: Map<String, String>)
        fun getScheduleByUserSelf(map: Map<String, String>)
    }
}
