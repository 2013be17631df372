/*
 * Declares the contract for a list of AttendCheckOrderBean items that also supports deleting one
 * entry. Each Presenter request takes a string map and has a View callback with a matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

interface IAttendCheckOrderListUserContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        /**
         * A MutableList lets the View drop a deleted entry locally instead of reloading the whole
         * list.
         */
        fun getAttendCheckListSuccess(response: MutableList<AttendCheckOrderBean>?)
        fun deleteAttendCheckOrderSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getAttendCheckList(map: Map<String, String>)//获取到达指令列表
        fun deleteAttendCheckOrder(map: Map<String, String>)//删除该条
    }
}
