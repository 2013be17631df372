/*
 * Declares a SEQKoukuan list contract whose presenter lists and deletes through string maps,
 * reporting to the view through two nullable callbacks.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean

interface ISEQKoukuanListContract {
    interface Model : IModel {}

    interface View : BaseView {
        fun deleteByIdSuccess(response: String?)
        /**
         * The list arrives as a MutableList, so the view may change the list it is handed.
         */
        fun getListSuccess(response: MutableList<SEQKoukuanBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String, String>)
        fun deleteById(map: Map<String, String>)
    }
}
