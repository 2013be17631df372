/*
 * Loads workshops and a list of users, and submits an overtime entry through submitVacation as a
 * string-keyed map rather than a WorkOverTimeVM object. Each of the three requests reports to its
 * same-named success callback with a nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkShopDTO

interface IWorkOverTimeUserContract {
    interface View : BaseView {
        fun getWorkShopListSuccess(response: List<WorkShopDTO>?)
        fun getGMUserInfoSuccess(response: List<UserBean>?)
        fun submitVacationSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun getWorkShopList(map: Map<String, String>)
        fun getGMUserInfo(map: Map<String,String>)
        fun submitVacation(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
