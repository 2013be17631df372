/*
 * Offers two ways to load VacationBean lists: a plain list query and a by-condition query. Each
 * reports to a separate View callback with a nullable MutableList, so the view can tell which
 * query produced the data.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationBean

interface IVacationListGmContract {
    interface View : BaseView {
        fun getVacationListSuccess(response: MutableList<VacationBean>?)
        fun getVacationListByConditionSuccess(response: MutableList<VacationBean>?)
    }

    interface Presenter : IPresenter<View>{
        fun getVacationList(map:Map<String,String>)
        fun getVacationListByCondition(map:Map<String,String>)
    }

    interface Model : IModel {
    }
}
