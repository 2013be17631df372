/*
 * Declares the contract for a list of DailyCheckDirectorBean records with deletion of one record.
 * Both requests take a string map. The list arrives as a nullable MutableList, so the View can
 * remove a deleted row in place.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean

interface IDailyCheckCreatorListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getDailyCheckListSuccess(response: MutableList<DailyCheckDirectorBean>?)
        fun deleteDailyCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getDailyCheckList(map: Map<String, String>)
        fun deleteDailyCheck(map: Map<String, String>)
    }
}
