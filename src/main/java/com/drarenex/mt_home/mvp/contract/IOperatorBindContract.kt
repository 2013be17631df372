/*
 * Declares the operator binding contract: the Presenter fetches an OperatorInfoDTO and binds a
 * user, each from a string map. In return, the View gets the DTO or a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OperatorInfoDTO

interface IOperatorBindContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOperatorInfoSuccess(response: OperatorInfoDTO?)

        fun userBindSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getOperatorInfo(map: Map<String, String>)

        fun userBind(map: Map<String, String>)
    }
}
