/*
 * Declares a single list request for PointsRewardExchangeDTO records, taking a string parameter
 * map, with the View's getListSuccess taking the list; the list may be null, so the View must
 * handle that case.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO

interface IPointsRewardExchangeListByCheckerContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(response: List<PointsRewardExchangeDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params:Map<String,String>)
    }

}
