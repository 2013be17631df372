/*
 * Connects a list view to a presenter with one map-taking fetch. The view receives a nullable
 * mutable list, so both null and empty need handling.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO

interface ILabUndetectableCheckListContract {

    interface View : BaseView{
        fun getListSuccess(response: MutableList<LabUndetectableCheckDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }
}
