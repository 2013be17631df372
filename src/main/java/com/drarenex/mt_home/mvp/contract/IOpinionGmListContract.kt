/*
 * Declares the contract for getOpinionListByGmId, which takes a string map and hands the View a
 * nullable List of OpinionBean items through its Success callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OpinionBean

interface IOpinionGmListContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOpinionListByGmIdSuccess(response: List<OpinionBean>?)
    }

    interface Presenter : IPresenter<View> {

        fun getOpinionListByGmId(map: Map<String, String>)
    }
}
