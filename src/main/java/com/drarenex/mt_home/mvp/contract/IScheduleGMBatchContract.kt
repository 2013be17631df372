/*
 * Declares the contract for batch scheduling, where the presenter loads users and work times by
 * map, saves a batch of ScheduleUserSelfVM and reads an existing schedule. Every map here allows
 * null values, and results reach the view as nullable lists.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfVM
import com.drarenex.mt_home.mvp.model.UserBean

interface IScheduleGMBatchContract {
    interface Model : IModel {}
    interface View : BaseView {
        /**
         * Both the list and each of its elements are nullable, so a view must check each entry as
         * well as the list itself.
         */
        fun getScheduleUserByGmIdSuccess(response: List<UserBean?>?)
        fun getWorkTimeListSuccess(response: List<ScheduleTimeBean?>?)
        fun saveScheduleByBatchSuccess(response: String?)
        fun getScheduleByUserSelfSuccess(response: List<ScheduleTimeBean?>?)
    }

    interface Presenter : IPresenter<View> {
        fun getScheduleUserByGmId(map: Map<String, String?>)
        fun getWorkTimeList(map: Map<String, String?>)
        /**
         * Saving takes a MutableList of ScheduleUserSelfVM in one call rather than a string map.
         */
        fun saveScheduleByBatch(list: MutableList<ScheduleUserSelfVM>)
        fun getScheduleByUserSelf(map: Map<String, String?>)
    }
}
