/*
 * MVP contract for reviewing one resignation record through several check stages. From string
 * parameter maps, the presenter loads the record by id, fetches users for the Gm, logistics,
 * person, specialist and president steps, and submits section, logistics, specialist, person,
 * president or manager checks. Every do...Check call reports through the single doCheckSuccess
 * callback, so the view must track which stage it submitted.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface IResignationCheckContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getById(map: Map<String, String>)
        fun getGMUserInfo(map: Map<String, String>)
        fun doSectionCheck(map: Map<String, String>)
        fun getLogisticsUser(map: Map<String, String>)
        fun doLogisticsCheck(map: Map<String, String>)
        fun getPersonUser(map: Map<String, String>)
        fun doSpecialistCheck(map: Map<String, String>)
        fun doPersonCheck(map: Map<String, String>)
        fun getPresidentUser(map: Map<String, String>)
        fun getSpecialistUser(map: Map<String, String>)
        fun doPresidentCheck(map: Map<String, String>)
        fun doManagerCheck(map: Map<String, String>)



    }

    interface View : BaseView {
        fun getByIdSuccess(response: ResignationDTO?)
        fun getGMUserInfoSuccess(response: List<UserBean>?)
        fun doCheckSuccess(response: String?)
        /**
         * Each stage lookup gives one nullable UserBean, while getGMUserInfoSuccess receives a
         * list.
         */
        fun getLogisticsUserSuccess(response: UserBean?)
        fun getPersonUserSuccess(response: UserBean?)
        fun getSpecialistUserSuccess(response: UserBean?)
        fun getPresidentUserSuccess(response: UserBean?)


    }
}
