/*
 * Pairs a presenter that takes a string map and returns nothing with a view callback that receives
 * a nullable string result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter

interface IEditUserInfoContract {
    interface View : BaseView {
        fun updateUserInfoSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View> {
        fun updateUserInfo(map: Map<String,String>)
    }
}
