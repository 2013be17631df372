/*
 * Declares the contract for adding or editing a safe check. The presenter loads a sub-item list
 * and a main record by map, and inserts or updates a SafeCheckMainVM. Each call has its own
 * nullable view callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.model.SafeCheckMainVM
import com.drarenex.mt_home.mvp.model.SafeCheckSubDTO

interface ISafeCheckAddContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getNewSubItemListSuccess(response: List<SafeCheckSubDTO>?)
        fun insertSafeCheckSuccess(response: String?)
        fun updateSafeCheckSuccess(response: String?)
        fun getByIdSuccess(response: SafeCheckMainDTO?)
    }

    interface Presenter : IPresenter<View> {
        fun getNewSubItemList(map: Map<String, String>)
        /**
         * Insert and update take the same SafeCheckMainVM type, but the view reports them through
         * separate callbacks, so a screen can tell which one finished.
         */
        fun insertSafeCheck(vm: SafeCheckMainVM)
        fun updateSafeCheck(vm: SafeCheckMainVM)
        fun getById(map: Map<String, String>)
    }
}
