/*
 * Contract pairing a presenter request, built from string parameters, with the view callback that
 * receives YieldWorkShopBean rows.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.YieldWorkShopBean

interface IYieldWorkShopContract{
    interface Model: IModel{}
    interface View : BaseView {
        /**
         * The list is mutable and nullable, so the view may change it but must check for null.
         */
        fun getListSuccess(response: MutableList<YieldWorkShopBean>?)
    }
    interface Presenter: IPresenter<View> {
        fun getList(ipcStutesParam: Map<String, String>)
    }


}
