/*
 * Links a list view to a presenter whose fetch takes a method string alongside the string map and
 * returns nothing. The view receives a nullable EPCModel list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EPCModel

interface IGetProductEPCContract {
    interface View : BaseView {
        fun getListSuccess(response: List<EPCModel>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View> {
        fun getList(method: String, map: Map<String, String>)
    }
}
