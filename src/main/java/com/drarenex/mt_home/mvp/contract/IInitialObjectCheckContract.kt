/*
 * Binds an order detail view to a presenter with a fetch, a notice call and five check actions,
 * each mirrored by an un-check action. For those ten actions the view declares only doCheckSuccess
 * and doUnCheckSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO

interface IInitialObjectCheckContract {

    interface View : BaseView{
        fun getOrderByIdSuccess(response: InitialObjectMainDTO?)
        fun sendNoticeSuccess(response: String?)
        fun doCheckSuccess(response: String?)
        fun doUnCheckSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderById(map: Map<String, String>)
        fun sendNotice(map: Map<String, String>)

        fun doMassCheck(map: Map<String, String>)
        fun doSupplyCheck(map: Map<String, String>)
        fun doTechnologyCheck(map: Map<String, String>)
        fun doMoldCheck(map: Map<String, String>)
        fun doProduceCheck(map: Map<String, String>)

        /**
         * Each of these five mirrors a check call above by name. None has a callback of its own
         * beyond doUnCheckSuccess.
         */
        fun doMassUnCheck(map: Map<String, String>)
        fun doSupplyUnCheck(map: Map<String, String>)
        fun doTechnologyUnCheck(map: Map<String, String>)
        fun doMoldUnCheck(map: Map<String, String>)
        fun doProduceUnCheck(map: Map<String, String>)
    }
}
