/*
 * Declares the view and presenter pair for editing a PointsRewardExchangeDTO: the Presenter loads
 * award and manager choice lists, loads an existing record and saves, each from a string parameter
 * map, and the View has one success callback per request.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface IPointsRewardExchangeEditContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getAwardListSuccess(response: List<DataDictionaryDTO>?)
        fun getByIdSuccess(response: PointsRewardExchangeDTO?)
        fun getManagerListSuccess(response: List<UserBean>?)
        /**
         * Unlike the other callbacks here, the save result is non-null, so no null case needs
         * handling.
         */
        fun saveSuccess(response:String)
    }

    interface Presenter : IPresenter<View> {
        fun getAwardList(params:Map<String,String>)
        fun getById(params: Map<String,String>)
        fun getManagerList(params: Map<String,String>)
        fun save(params: Map<String,String>)
    }

}
