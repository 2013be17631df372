/*
 * Declares the contract for a screen that loads one TrainDocBean and submits two updates for it: a
 * check time and a train state. Each Presenter request takes a string map and has a View callback
 * with a matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.TrainDocBean

interface ICheckTimeContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun submitCheckTimeSuccess(response: String?)
        fun getDocByIdSuccess(response: TrainDocBean?)
        fun submitTrainStatteSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun submitCheckTime(map: Map<String, String>)
        fun getDocById(map: Map<String, String>)
        fun submitTrainStatte(map: Map<String, String>)
    }
}
