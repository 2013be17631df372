/*
 * Connects a list view to a presenter with one map-taking fetch. The view receives the results as
 * a nullable list, so null must be handled.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO

interface IInitialObjectListByApplyContract {

    interface View : BaseView{
        fun getListSuccess(response: List<InitialObjectMainDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }
}
