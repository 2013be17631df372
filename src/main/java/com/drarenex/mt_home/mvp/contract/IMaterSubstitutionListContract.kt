/*
 * Declares the contract for listing SubStituMaterBean orders: the Presenter's getList takes a
 * string map, and the View's getListSuccess receives a nullable List of the results.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SubStituMaterBean

interface IMaterSubstitutionListContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getListSuccess(response: List<SubStituMaterBean>?)

    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)

    }
}
