/*
 * Links a detail view to a presenter that offers a fetch by string map and one check action. Each
 * returns nothing and reports through its own nullable view callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO

interface IEntrustSampleCheckContract {

    interface View : BaseView{
        fun getByIdSuccess(response: EntrustSampleCheckMainDTO?)
        fun doCheckSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getById(map: Map<String, String>)

        fun doCheck(map: Map<String, String>)
    }
}
