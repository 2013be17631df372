/*
 * Declares the contract for picking from OpinionGMInfoBean entries. The View method shares the
 * Presenter's name getOpinionGmList, but it receives a nullable List rather than a map.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OpinionGMInfoBean

interface IOpinionGMSelectContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOpinionGmList(response: List<OpinionGMInfoBean>?)

    }

    interface Presenter : IPresenter<View> {

        fun getOpinionGmList(map: Map<String, String>)

    }
}
