/*
 * Runs approval of an overtime record at four levels: section, workshop manager, manage and
 * president. Each level has its own View callback taking a nullable String. The contract also
 * loads the WorkOverTimeDTO record and a list of UserBean entries, and declares no uncheck
 * requests.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO

interface IWorkOverTimeCheckContract {
    interface View : BaseView {
        fun doSectionCheckSuccess(response: String?)
        fun doWorkShopManagerCheckSuccess(response: String?)
        fun doManageCheckSuccess(response: String?)
        fun doPresidentCheckSuccess(response: String?)
        fun getModelByIdSuccess(response: WorkOverTimeDTO?)
        fun getGMUserInfoSuccess(response: List<UserBean>?)
    }

    interface Presenter : IPresenter<View>{
        fun doSectionCheck(map: Map<String, String>)
        fun doWorkShopManagerCheck(map: Map<String,String>)
        fun doManageCheck(map: Map<String, String>)
        fun doPresidentCheck(map: Map<String, String>)
        fun getModelById(map: Map<String, String>)
        fun getGMUserInfo(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
