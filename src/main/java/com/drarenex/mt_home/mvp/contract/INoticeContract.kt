/*
 * Declares the notice list contract: the Presenter loads NoticeBean items, clears all notices or
 * deletes one, each from a string map.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.NoticeBean

interface INoticeContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getNoticeListSuccess(response: List<NoticeBean>?)

        fun deleteNoticeSuccess(response: String?)

        fun deleteOneNoticeSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun getNoticeList(map: Map<String, String>)

        /**
         * clearAllNotice reports through deleteNoticeSuccess, since the View has no callback named
         * after it.
         */
        fun clearAllNotice(map: Map<String, String>)

        fun deleteOneNotice(map: Map<String, String>)

    }
}
