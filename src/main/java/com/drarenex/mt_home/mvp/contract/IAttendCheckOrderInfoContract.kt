/*
 * Declares a read-only contract with a single Presenter request, getAttendCheckOrderById. It takes
 * a string map of query values and reports a nullable AttendCheckOrderBean to the View's matching
 * callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

interface IAttendCheckOrderInfoContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getAttendCheckOrderByIdSuccess(response: AttendCheckOrderBean?)
    }

    interface Presenter : IPresenter<View> {

        fun getAttendCheckOrderById(map: Map<String, String>)//获取到达指令信息
    }
}
