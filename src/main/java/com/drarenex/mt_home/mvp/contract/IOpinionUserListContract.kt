/*
 * Declares the contract for listing opinions by user id and deleting one by id. Both requests take
 * a string map, the list arrives as a nullable MutableList of OpinionBean, and deletion reports a
 * nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OpinionBean

interface IOpinionUserListContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOpinionListByUserIdSuccess(response: MutableList<OpinionBean>?)

        fun deleteOpinionByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getOpinionListByUserId(map: Map<String, String>)

        fun deleteOpinionById(map: Map<String, String>)
    }
}
