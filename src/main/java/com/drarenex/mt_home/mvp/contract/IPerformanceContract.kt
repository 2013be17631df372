/*
 * Declares the contract for loading AttendanceStatesBean entries: getList takes a string map, and
 * the View's getListSuccess receives a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean

interface IPerformanceContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getListSuccess(response: MutableList<AttendanceStatesBean>?)

    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)

    }
}
