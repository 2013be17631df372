/*
 * Declares the contract for fetching OutTasnBean items: getOutTasn takes a method string and a
 * string map, and the View receives a nullable MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OutTasnBean

interface IOutTasnContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOutTasnSuccess(response: MutableList<OutTasnBean>?)
    }

    interface Presenter : IPresenter<View> {

        fun getOutTasn(method: String, map: Map<String, String>)

    }
}
