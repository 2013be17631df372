/*
 * Declares the contract for a ChangePointDTO list that also supports deleting one entry. Both
 * Presenter requests take a string map. Their View callbacks receive a nullable list and a
 * nullable string result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ChangePointDTO

/**
 *     desc   : 调改点登记的contract
 */
interface IChangePointApplyListContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getListSuccess(response: List<ChangePointDTO>?)
        fun deleteItemSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)

        fun deleteItem(map: Map<String, String>)
    }
}
