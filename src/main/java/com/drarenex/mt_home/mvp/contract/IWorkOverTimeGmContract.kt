/*
 * Loads workshops and a list of users, and submits a WorkOverTimeVM object through submitVacation
 * rather than a string map. Each of the three requests has a same-named success callback, and
 * every callback accepts null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeVM
import com.drarenex.mt_home.mvp.model.WorkShopDTO

interface IWorkOverTimeGmContract {
    interface View : BaseView {
        fun getWorkShopListSuccess(response: List<WorkShopDTO>?)
        fun submitVacationSuccess(response: String?)
        fun getGMUserInfoSuccess(response: List<UserBean>?)
    }

    interface Presenter : IPresenter<View>{
        fun getWorkShopList(map: Map<String, String>)
        fun submitVacation(body: WorkOverTimeVM)
        fun getGMUserInfo(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
