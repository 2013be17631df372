/*
 * Declares a contract whose presenter lists SafeCheckMainDTO records and submits a director check
 * from a list of CheckVM, with nullable results passed to the view.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CheckVM
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO

interface ISafeCheckDirectorCheckContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getListSuccess(response: List<SafeCheckMainDTO>?)
        fun directorCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Map values are String? here, so a caller may pass null for a parameter; elsewhere most
         * maps declare non-null values.
         */
        fun getList(map: Map<String, String?>)
        /**
         * This takes a MutableList of CheckVM, so one call can carry several items.
         */
        fun directorCheck(vm: MutableList<CheckVM>)
    }
}
