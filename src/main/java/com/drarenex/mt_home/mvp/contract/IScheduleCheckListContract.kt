/*
 * Declares a list contract whose presenter's getList accepts a map with nullable values and whose
 * view is handed a nullable list of ScheduleYWClassMainDTO.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO

interface IScheduleCheckListContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getListSuccess(response: List<ScheduleYWClassMainDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String?>)
    }
}
