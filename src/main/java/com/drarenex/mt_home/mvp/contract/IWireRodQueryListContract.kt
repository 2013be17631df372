/*
 * Queries WireRodQueryDTO records. getList sends string-keyed parameters, and the view receives a
 * nullable MutableList, so its callback must handle a null result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO

interface IWireRodQueryListContract {
    interface View : BaseView {
        fun getListSuccess(response: MutableList<WireRodQueryDTO>?)
    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
