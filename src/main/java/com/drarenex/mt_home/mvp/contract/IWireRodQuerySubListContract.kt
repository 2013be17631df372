/*
 * Loads WireRodQueryDTO records from string parameters and, separately, a list of process names
 * that takes no parameters. Each request has its own View callback taking a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO

interface IWireRodQuerySubListContract {
    interface View : BaseView {
        fun getListSuccess(response: MutableList<WireRodQueryDTO>?)
        fun getProcessNameListSuccess(response: MutableList<String>?)
    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String,String>)
        fun getProcessNameList()
    }

    interface Model : IModel {
    }
}
