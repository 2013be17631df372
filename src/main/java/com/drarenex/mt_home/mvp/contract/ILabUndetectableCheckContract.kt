/*
 * Links a detail view to a presenter with a fetch and one check action, both taking string maps.
 * Each reports through its own nullable view callback, the fetch as a LabUndetectableCheckDTO.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO

interface ILabUndetectableCheckContract {

    interface View : BaseView{
        fun doCheckSuccess(response: String?)
        fun getByIdSuccess(response: LabUndetectableCheckDTO?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getById(map: Map<String, String>)
        fun doCheck(map: Map<String, String>)
    }
}
