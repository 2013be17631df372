/*
 * Declares the contract for listing MaterialsLackRegDTO records: the Presenter's getList takes a
 * string map, and the View gets the result as a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO

interface IMaterLackCheckListContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getListSuccess(response: MutableList<MaterialsLackRegDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String>)

    }
}
