/*
 * Declares a list contract: getList takes a string map of query values, and getListSuccess
 * receives a read-only List of ComplaintsDTO that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ComplaintsDTO

/**
 *     desc   : 乘客诉求页的contract
 */
interface IComplaintsListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: List<ComplaintsDTO>?)
    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)
    }
}
