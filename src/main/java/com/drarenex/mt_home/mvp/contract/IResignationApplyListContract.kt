/*
 * MVP contract for a list of resignation records. The presenter loads the list or deletes one
 * record using string parameter maps, and the view receives each outcome through a nullable
 * Success callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ResignationDTO

interface IResignationApplyListContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String>)
        fun deleteById(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getListSuccess(response: List<ResignationDTO>?)
        fun deleteByIdSuccess(response: String?)


    }
}
