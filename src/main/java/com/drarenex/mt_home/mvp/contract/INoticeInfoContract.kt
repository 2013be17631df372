/*
 * Declares the contract for fetching one notice: getNoticeById takes a string map, and the View's
 * getNoticeByIdSuccess receives the NoticeBean, which may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.NoticeBean

interface INoticeInfoContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getNoticeByIdSuccess(response: NoticeBean?)

    }

    interface Presenter : IPresenter<View> {

        fun getNoticeById(map: Map<String, String>)

    }
}
