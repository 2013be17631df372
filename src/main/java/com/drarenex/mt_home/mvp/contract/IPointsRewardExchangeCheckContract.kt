/*
 * Declares the view and presenter pair for checking one PointsRewardExchangeDTO record: the
 * Presenter fetches it by id and submits a section check, and the View gets each result as a
 * nullable value.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO

interface IPointsRewardExchangeCheckContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getByIdSuccess(response: PointsRewardExchangeDTO?)
        fun doCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(params: Map<String,String>)
        fun doSectionCheck(params: Map<String,String>)
    }

}
