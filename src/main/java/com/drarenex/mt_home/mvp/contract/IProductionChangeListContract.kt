/*
 * Declares the view and presenter pair for listing ProductionChangeData entries and deleting one
 * by id; both take string parameter maps, and both View callbacks take nullable values.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductionChangeData

interface IProductionChangeListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(response: List<ProductionChangeData>?)
        fun deleteByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params: Map<String, String>)
        fun deleteById(params: Map<String, String>)
    }

}
