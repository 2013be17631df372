/*
 * MVP contract for showing one resignation record. The presenter fetches it using a string
 * parameter map and hands the result, possibly null, to getByIdSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ResignationDTO

interface IResignationInfoContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getById(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getByIdSuccess(response: ResignationDTO?)

    }
}
