/*
 * Declares the pay slip contract. Although named as a list request, getPaySlipList hands the View
 * a single nullable PaySlipMainDTO rather than a List.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PaySlipMainDTO

interface IPaySlipContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getPaySlipListSuccess(response: PaySlipMainDTO?)
    }

    interface Presenter : IPresenter<View> {

        fun getPaySlipList(map: Map<String, String>)

    }
}
