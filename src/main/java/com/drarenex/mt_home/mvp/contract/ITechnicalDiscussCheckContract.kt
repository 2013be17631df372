/*
 * Declares the technical discussion check contract. The presenter fetches a TechnicalDiscussDTO by
 * map and runs technology, quality and produce checks, each taking only a string map. The view
 * receives nullable results through one callback for each call.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO

interface ITechnicalDiscussCheckContract {
    interface Model : IModel {}

    interface View : BaseView {
        fun getByIdSuccess(response: TechnicalDiscussDTO?)
        fun technologyCheckSuccess(response: String?)
        fun qualityCheckSuccess(response: String?)
        fun produceCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(map: Map<String, String>)
        /**
         * The three check methods share one signature, and each reports through its own nullable
         * String callback.
         */
        fun technologyCheck(map: Map<String, String>)
        fun qualityCheck(map: Map<String, String>)
        fun produceCheck(map: Map<String, String>)
    }
}
