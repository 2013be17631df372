/*
 * Links a list view to a presenter with one map-taking fetch. The view receives a nullable mutable
 * list of InstructionFinishBean, not the InstructionMainBean used by the finish check contract.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InstructionFinishBean

interface IInstructionFinishListContract {

    interface View : BaseView{
        fun getOrderListSuccess(response: MutableList<InstructionFinishBean>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderList(map: Map<String, String>)
    }
}
