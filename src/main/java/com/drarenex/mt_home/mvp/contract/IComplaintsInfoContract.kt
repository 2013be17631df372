/*
 * Declares a detail contract: getById takes a string map of query values, and getByIdSuccess
 * receives one ComplaintsDTO that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ComplaintsDTO

/**
 *     desc   : 乘客诉求详情页的contract
 */
interface IComplaintsInfoContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getByIdSuccess(response: ComplaintsDTO?)
    }

    interface Presenter : IPresenter<View> {

        fun getById(map: Map<String, String>)
    }
}
