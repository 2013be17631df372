/*
 * Declares a list contract whose presenter getList takes a string map and whose view is handed a
 * nullable list of TechnicalDiscussDTO.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO

interface ITechnicalDiscussListContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getListSuccess(response: List<TechnicalDiscussDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String>)
    }
}
