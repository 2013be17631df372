/*
 * Drives approval steps on a vacation record: check and uncheck requests at section, president and
 * manage levels, plus loading the record and a list of users. Each of the six check and uncheck
 * methods has its own View success callback taking a nullable String, so the view can tell which
 * step completed. Request parameters travel as string-keyed maps.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.VacationBean

interface IVacationCheckContract {
    interface View : BaseView {
        fun doSectionCheckSuccess(response: String?)
        fun doSectionUnCheckSuccess(response: String?)
        fun doPresidentCheckSuccess(response: String?)
        fun doPresidentUnCheckSuccess(response: String?)
        fun doManageCheckSuccess(response: String?)
        fun doManageUnCheckSuccess(response: String?)
        fun getVacationByIdSuccess(response: VacationBean?)
        fun getGMUserInfoSuccess(response: List<UserBean>?)
    }

    interface Presenter : IPresenter<View>{
        fun doSectionCheck(map: Map<String, String>)
        fun doSectionUnCheck(map: Map<String, String>)
        fun doPresidentCheck(map: Map<String, String>)
        fun doPresidentUnCheck(map: Map<String, String>)
        fun doManageCheck(map: Map<String, String>)
        fun doManageUnCheck(map: Map<String, String>)
        /**
         * Its result is reported through getVacationByIdSuccess. The two names differ, so match
         * them by this pairing rather than by name.
         */
        fun getVacationByIdById(map: Map<String, String>)
        fun getGMUserInfo(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
