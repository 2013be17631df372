/*
 * Declares the contract for checking a SubStituMaterBean order at section, manager and president
 * level, plus sending notices. Each check and notice request takes a string map and reports a
 * nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SubStituMaterBean

interface IMaterSubstitutionCheckContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun sendNoticeSuccess(response: String?)

        fun doSectionCheckSuccess(response: String?)

        fun getManagerListSuccess(response: List<CheckManager>?)

        fun doManagerCheckSuccess(response: String?)

        fun getPresidentListSuccess(response: List<CheckManager>?)

        fun getNoteManListSuccess(response: List<CheckManager>?)

        fun doPresidentCheckSuccess(response: String?)

        fun getOrderByIdSuccess(response: SubStituMaterBean?)
    }

    interface Presenter : IPresenter<View> {

        fun sendNotice(map: Map<String, String>)

        fun doSectionCheck(map: Map<String, String>)

        /**
         * The three list requests take no arguments, and each returns a CheckManager list through
         * its own View callback.
         */
        fun getManagerList()

        fun doManagerCheck(map: Map<String, String>)

        fun getPresidentList()

        fun getNoteManList()

        fun doPresidentCheck(map: Map<String, String>)

        /**
         * getOrderById is the one request that returns the order itself, as a nullable
         * SubStituMaterBean.
         */
        fun getOrderById(map: Map<String, String>)
    }
}
