/*
 * Declares a list contract: getList takes a string map of query values, and getListSuccess
 * receives a read-only List of ChangePointDTO that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ChangePointDTO

/**
 *     desc   : 调改点登记的评核contract
 */
interface IChangePointCheckListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: List<ChangePointDTO>?)
    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)
    }
}
