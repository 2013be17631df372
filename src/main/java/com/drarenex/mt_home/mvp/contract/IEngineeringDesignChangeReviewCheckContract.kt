/*
 * Binds one detail view to a presenter with a fetch call, ten separate check calls and a notice
 * call. All of them take string maps and return nothing, and their results come back through the
 * view's five nullable callbacks.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO

interface IEngineeringDesignChangeReviewCheckContract {

    interface View : BaseView{
        fun getByIdSuccess(response: EngineeringDesignChangeReviewDTO?)
        fun doCheckSuccess(response: String?)
        fun doFinalCheckSuccess(response: String?)
        fun doReviewerCheckSuccess(response: String?)
        fun sendNoticeSuccess(response: String?)
    }

    /**
     * Adds no members beyond IModel.
     */
    interface Model : IModel{

    }

    interface Presenter : IPresenter<View>{
        fun getById(map: Map<String, String>)
        /**
         * The view declares no callback of its own for the eight calls from doSupplyCheck through
         * doApplyCheck. doCheckSuccess is its only general check callback, while the reviewer and
         * final checks each have a dedicated one.
         */
        fun doSupplyCheck(map: Map<String, String>)
        fun doTechnologyCheck(map: Map<String, String>)
        fun doProduceCheck(map: Map<String, String>)
        fun doQualityCheck(map: Map<String, String>)
        fun doSaleCheck(map: Map<String, String>)
        fun doMoldCheck(map: Map<String, String>)
        fun doDevelopCheck(map: Map<String, String>)
        fun doApplyCheck(map: Map<String, String>)
        fun doReviewerCheck(map: Map<String, String>)
        fun doFinalCheck(map: Map<String, String>)
        fun sendNotice(map: Map<String, String>)
    }
}
