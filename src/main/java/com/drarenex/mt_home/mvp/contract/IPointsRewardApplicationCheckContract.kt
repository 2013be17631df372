/*
 * Declares the contract for checking a PointsRewardApplicationDTO: the Presenter fetches it by id,
 * lists UserBean managers and runs president, manager or section checks, all from string maps.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface IPointsRewardApplicationCheckContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getByIdSuccess(response: PointsRewardApplicationDTO?)

        fun getManagerListSuccess(response: List<UserBean>?)

        fun doCheckSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun getById(map: Map<String, String>)

        fun getManagerList(map: Map<String, String>)

        /**
         * All three check requests share one View callback, doCheckSuccess, so the callback alone
         * does not show which level of check completed.
         */
        fun doPresidentCheck(map: Map<String, String>)

        fun doManagerCheck(map: Map<String, String>)

        fun doSectionCheck(map: Map<String, String>)

    }
}
