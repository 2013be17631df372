/*
 * Declares the contract for creating an AttendCheckOrder. The View fetches two UserBean lists and
 * a permission flag, then submits the order. Each of the four Presenter requests takes a string
 * map and has a View callback with a matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.UserBean

interface IAttendCheckOrderUserContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        /**
         * Unlike the other callbacks, this one carries a second, non-null checkTime string beside
         * the nullable response.
         */
        fun submitAttendCheckOrderSuccess(response: String?, checkTime: String)
        /**
         * Both user lists arrive as MutableList of UserBean and may be null.
         */
        fun getGMUserInfoSuccess(response: MutableList<UserBean>?)
        fun getWitnessManListSuccess(response: MutableList<UserBean>?)
        /**
         * A nullable Boolean gives three cases, true, false and null, and the View must decide how
         * to treat null.
         */
        fun getDutyPowerSuccess(response: Boolean?)
    }

    interface Presenter : IPresenter<View> {
        fun submitAttendCheckOrder(map: Map<String, String>) //提交接口
        fun getGMUserInfo(map: Map<String, String>)//调机工长列表
        fun getWitnessManList(map: Map<String, String>)//查找旁站人员
        fun getDutyPower(map: Map<String, String>) //查询当前账号是否有到达指令权限
    }
}
