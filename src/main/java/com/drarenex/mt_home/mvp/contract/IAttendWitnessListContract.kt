/*
 * Declares a list contract: getAttendWitnessList takes a string map of query values, and
 * getAttendWitnessListSuccess receives a read-only List of AttendCheckOrderBean that may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

interface IAttendWitnessListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getAttendWitnessListSuccess(response: List<AttendCheckOrderBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getAttendWitnessList(map: Map<String, String>)//旁站人员获取列表接口
    }
}
