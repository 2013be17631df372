/*
 * Binds a record editor to a presenter that loads a user list, a record and a document by string
 * maps. It saves a record passed as a whole EvaluateRecordMainVM.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainVM
import com.drarenex.mt_home.mvp.model.UserBean

interface IEvaluateRecordContract {
    interface Model : IModel

    interface View : BaseView {
        fun getEvaluatorListSuccess(user: List<UserBean>?)
        fun saveEvaluateRecordSuccess(response: String?)
        fun getRecordByIdSuccess(response: EvaluateRecordMainDTO?)
        fun getEvaluateDocByIdSuccess(response: EvaluateDocMainDTO?)
    }

    interface Presenter : IPresenter<View> {
        fun getEvaluatorList(map: Map<String, String>)
        fun getRecordById(map: Map<String, String>)
        fun getEvaluateDocById(map: Map<String, String>)
        /**
         * This is the only call here that takes a typed object instead of a string map. Its result
         * arrives as a nullable string through saveEvaluateRecordSuccess.
         */
        fun saveEvaluateRecord(model: EvaluateRecordMainVM)
    }
}
