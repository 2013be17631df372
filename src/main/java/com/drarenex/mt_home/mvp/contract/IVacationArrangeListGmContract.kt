/*
 * MVP contract for listing vacation arrangements by Gm id. Unlike the other callbacks here,
 * getListByGmIdSuccess takes a non-null list, so presenters must pass an empty list rather than
 * null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO

interface IVacationArrangeListGmContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun getListByGmId(map: Map<String, String>)

    }

    interface View : BaseView {
        fun getListByGmIdSuccess(response: List<VacationArrangeMainDTO>)

    }
}
