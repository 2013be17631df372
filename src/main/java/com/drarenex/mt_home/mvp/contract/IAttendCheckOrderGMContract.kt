/*
 * Declares the contract for a screen that loads one AttendCheckOrderBean and then submits a check
 * on it. Both Presenter requests take a string map. Their View callbacks receive a nullable bean
 * and a nullable string result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

interface IAttendCheckOrderGMContract {
    interface Model : IModel {

    }

    interface View : BaseView {

        fun getAttendCheckOrderByIdSuccess(response: AttendCheckOrderBean?)
        fun checkAttendCheckOrderSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getAttendCheckOrderById(map: Map<String, String>)//获取到达指令信息
        fun checkAttendCheckOrder(map: Map<String, String>)//工务段领导签字
    }
}
