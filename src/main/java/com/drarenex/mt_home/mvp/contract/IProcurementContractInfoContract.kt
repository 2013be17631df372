/*
 * Declares the view and presenter pair for one ProcurementContractDTO: the Presenter loads it by
 * id, offers five separate check calls, looks up the next check man and sends a notice, and the
 * View has callbacks for these results, all nullable.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface IProcurementContractInfoContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getByIdSuccess(result: ProcurementContractDTO?)
        /**
         * This is the View's only check result callback, though the Presenter declares five check
         * methods, so its String alone does not say which check it answers.
         */
        fun doCheckSuccess(result: String?)
        fun getNextCheckManSuccess(result: List<UserBean>?)
        fun sendNoticeSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(params: Map<String, String>)
        fun doPurchaserCheck(params: Map<String, String>)
        fun doWorkShopSuperCheck(params: Map<String, String>)
        fun doDeptManagerCheck(params: Map<String, String>)
        fun doWorkShopManagerCheck(params: Map<String, String>)
        fun doSupperManagerCheck(params: Map<String, String>)
        fun getNextCheckMan(params: Map<String, String>)
        fun sendNotice(params: Map<String, String>)
    }

}
