/*
 * Groups an empty model marker, a view and a presenter typed to that view, where one fetch and
 * four check calls each take only a string map. Results reach the view as a nullable
 * ReworkRiskMainDTO or a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO

interface IReworkRiskCheckContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getOrderByIdSuccess(response: ReworkRiskMainDTO?)

        fun doCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getOrderById(map: Map<String, String>)
        /**
         * The four check methods share one signature, so a caller picks the check by which method
         * it calls, not by anything in the map.
         */
        fun doProduceCheck(map: Map<String, String>)
        fun doSupplyCheck(map: Map<String, String>)
        fun doTechnologyCheck(map: Map<String, String>)
        fun doMassCheck(map: Map<String, String>)
    }
}
