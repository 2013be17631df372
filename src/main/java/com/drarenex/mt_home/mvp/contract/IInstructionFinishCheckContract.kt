/*
 * Links an order detail view to a presenter with a fetch and a finish check, both taking string
 * maps. The fetch result is an InstructionMainBean and the check result is a nullable string.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InstructionMainBean

interface IInstructionFinishCheckContract {

    interface View : BaseView{
        fun getOrderByIdSuccess(response: InstructionMainBean?)
        fun doFinishCheckSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderById(map: Map<String, String>)
        fun doFinishCheck(map: Map<String, String>)
    }
}
