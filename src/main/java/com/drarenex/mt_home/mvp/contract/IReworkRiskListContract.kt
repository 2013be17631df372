/*
 * Declares a list screen's contract, where the presenter's single getOrderList takes a string map
 * and the view is handed a nullable list of ReworkRiskMainDTO.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO

interface IReworkRiskListContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getOrderListSuccess(response: List<ReworkRiskMainDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getOrderList(map: Map<String, String>)
    }
}
