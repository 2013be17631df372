/*
 * Declares the scan variant of the OutTasnBean contract, with the same getOutTasn request but a
 * View callback that receives a read-only nullable List instead of a MutableList.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OutTasnBean

interface IOutTasnScanContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOutTasnSuccess(response: List<OutTasnBean>?)
    }

    interface Presenter : IPresenter<View> {

        fun getOutTasn(method: String, map: Map<String, String>)

    }
}
