/*
 * Declares the view and presenter pair for listing and deleting PointsRewardExchangeDTO records;
 * both requests take string parameter maps, and both View callbacks take nullable values.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO

interface IPointsRewardExchangeListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(response: MutableList<PointsRewardExchangeDTO>?)
        fun deleteSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params:Map<String,String>)
        /**
         * The delete result type is only a nullable String, not the updated list.
         */
        fun delete(params:Map<String,String>)
    }

}
