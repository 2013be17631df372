/*
 * Declares the contract for BallingDTO records. The View can load one record, save one, load the
 * records for a day, and fetch a plain string list named LuHao. Each of the four requests has a
 * View callback with a matching name and a nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.BallingDTO

interface IBallingInfoContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getInfoSuccess(response: BallingDTO?);
        fun saveInfoSuccess(response: String?);
        fun getInfoByDaySuccess(response: List<BallingDTO>?)
        fun getLuHaoListSuccess(response: List<String>?)
    }

    interface Presenter : IPresenter<View> {

        fun getInfo(map : Map<String,String>)

        fun saveInfo(map : Map<String,String>)

        fun getInfoByDay(map : Map<String,String>)

        /**
         * getLuHaoList takes no parameters, so it cannot be filtered by the caller.
         */
        fun getLuHaoList()
    }
}
