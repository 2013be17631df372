/*
 * Declares a contract whose presenter getList takes a method string plus a string map, and whose
 * view is handed a nullable mutable list of SortingDataBean.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SortingDataBean

interface ISortingDataContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getListSuccess(response: MutableList<SortingDataBean>?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * This is the only getList here that takes a separate method argument.
         */
        fun getList(method: String, map: Map<String, String>)
    }
}
