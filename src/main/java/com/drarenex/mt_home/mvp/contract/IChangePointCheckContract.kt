/*
 * Declares the contract for loading one ChangePointDTO by id and submitting a check on it. Each
 * Presenter request takes a string map and reports a nullable result to a View callback with a
 * matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ChangePointDTO

/**
 *     desc   : 调改点登记详情页的评核contract
 */
interface IChangePointCheckContract {
    interface Model : IModel {


    }

    interface View : BaseView {
        fun doCheckSuccess(response: String?)
        fun getByIdSuccess(response: ChangePointDTO?)
    }

    interface Presenter : IPresenter<View> {

        fun getById(map: Map<String, String>)

        fun doCheck(map: Map<String, String>)
    }
}
