/*
 * Links a list view to a presenter with one fetch that takes a string map. The view receives a
 * nullable read-only list and must handle null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO

interface IEntrustSampleCheckListContract {

    interface View : BaseView{
        fun getListSuccess(response: List<EntrustSampleCheckMainDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }
}
