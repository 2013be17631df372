/*
 * Declares a contract whose presenter loads a department list and then a user list, each by map,
 * and hands the view nullable mutable lists of DeptInfoDTO and UserBean.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DeptInfoDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface ISelectUserByDeptContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getDeptListByUserIdSuccess(response: MutableList<DeptInfoDTO>?)
        fun getUserListByDeptIdSuccess(response: MutableList<UserBean>?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Both lookups take plain string maps, and any ordering between them rests with the
         * caller, since nothing here enforces one.
         */
        fun getDeptListByUserId(map: Map<String, String>)
        fun getUserListByDeptId(map: Map<String, String>)
    }
}
