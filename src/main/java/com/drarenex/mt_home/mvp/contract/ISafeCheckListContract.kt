/*
 * Declares a safe-check list contract whose presenter lists and deletes records through maps with
 * nullable values, with one nullable view callback for each call.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO

interface ISafeCheckListContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getListSuccess(response: List<SafeCheckMainDTO>?)
        fun deleteByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String?>)
        /**
         * Like getList, this accepts null map values, unlike the String-only maps in the other
         * list contracts.
         */
        fun deleteById(map: Map<String, String?>)
    }
}
