/*
 * Declares a list contract: getAttendCheckList takes a string map of query values, and the View
 * receives a read-only List of AttendCheckOrderBean that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

interface IAttendCheckOrderListGMContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getAttendCheckListSuccess(response: List<AttendCheckOrderBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getAttendCheckList(map: Map<String, String>)//列表接口
    }
}
