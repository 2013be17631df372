/*
 * Declares the contract for one MaterialsLackRegDTO record and the actions on it. These are
 * fetching it by id, supplier and checker checks, cancelling, closing, demander updates and
 * putting in store. Each of the nine Presenter requests takes a string map and has one View
 * callback of matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface IMaterLackCheckManagerContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getByIdSuccess(response: MaterialsLackRegDTO?)

        fun checkBySupplierSuccess(response: String?)

        /**
         * Lookups return typed results, a UserBean list for suppliers and a String list for reason
         * types, while the action callbacks get a nullable String.
         */
        fun getSupplierListSuccess(response: List<UserBean>?)

        fun cancelOrderSuccess(response: String?)

        fun closeOrderSuccess(response: String?)

        fun getReasonTypeListSuccess(response: List<String>?)

        fun updateByDemanderSuccess(response: String?)

        fun putInStoreSuccess(response: String?)

        fun checkByCheckerSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getById(map: Map<String, String>)

        fun checkBySupplier(map: Map<String, String>)

        fun getSupplierList(map: Map<String, String>)

        fun cancelOrder(map: Map<String, String>)

        fun closeOrder(map: Map<String, String>)

        fun getReasonTypeList(map: Map<String, String>)

        fun updateByDemander(map: Map<String, String>)

        fun putInStore(map: Map<String, String>)

        fun checkByChecker(map: Map<String, String>)
    }
}
