/*
 * Fetches vacation types as data dictionary entries. getVacationType sends string-keyed
 * parameters, and the view receives a nullable MutableList of DataDictionaryDTO, so it must handle
 * null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO

interface IVacationConditionContract {
    interface View : BaseView {
        fun getVacationTypeSuccess(response: MutableList<DataDictionaryDTO>?)
    }

    interface Presenter : IPresenter<View> {
        fun getVacationType(map: Map<String, String>)
    }

    interface Model : IModel {
    }
}
