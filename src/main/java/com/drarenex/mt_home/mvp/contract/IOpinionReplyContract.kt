/*
 * Declares the opinion reply contract: the Presenter fetches one OpinionBean, fetches an
 * OpinionReplyBean list and creates a reply, each from a string map.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.mvp.model.OpinionReplyBean

interface IOpinionReplyContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getOpinionByIdSuccess(response: OpinionBean?)

        fun getOpinionReplyListByIdSuccess(response: List<OpinionReplyBean>?)

        fun createOpinionReplySuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getOpinionById(map: Map<String, String>)

        fun getOpinionReplyListById(map: Map<String, String>)

        /**
         * Creating a reply returns only a nullable String to createOpinionReplySuccess, not the
         * reply itself.
         */
        fun createOpinionReply(map: Map<String, String>)
    }
}
