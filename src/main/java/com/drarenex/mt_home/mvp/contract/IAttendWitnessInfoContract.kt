/*
 * Declares the contract for a screen that loads one AttendCheckOrderBean and submits a witness
 * action on it. Each Presenter request takes a string map and reports to a View callback with a
 * matching name and a nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

interface IAttendWitnessInfoContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getAttendCheckOrderByIdSuccess(response: AttendCheckOrderBean?)
        fun witnessAttendCheckOrderSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getAttendCheckOrderById(map: Map<String, String>)//获取到达指令信息
        fun witnessAttendCheckOrder(map: Map<String, String>)
    }
}
