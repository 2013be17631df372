/*
 * Declares the contract for viewing one DailyCheckMainBean and marking it as read. Both Presenter
 * requests take a string map. Their View callbacks receive a nullable bean and a nullable string
 * result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean

interface IDailyCheckInfoContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getDailyCheckInfoSuccess(response: DailyCheckMainBean?)
        fun readDailyCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getDailyCheckInfo(map: Map<String, String>)
        fun readDailyCheck(map: Map<String, String>)
    }
}
