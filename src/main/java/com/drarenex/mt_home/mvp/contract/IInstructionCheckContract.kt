/*
 * Binds an order detail view to a presenter that fetches the order and two lists of people, runs
 * three check stages and sends a notice. Every call takes a string map, returns nothing and has a
 * matching nullable view callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.mvp.model.LiableBean

interface IInstructionCheckContract {

    interface View : BaseView{
        fun getOrderByIdSuccess(response: InstructionMainBean?)
        /**
         * The manager and liable lists come back as CheckManager and LiableBean entries, types
         * distinct from the order's InstructionMainBean.
         */
        fun getManagerListSuccess(response: List<CheckManager>?)
        fun getLiableListSuccess(response: List<LiableBean>?)
        fun doGroupCheckSuccess(response: String?)
        fun doLiableCheckSuccess(response: String?)
        fun doManagerCheckSuccess(response: String?)
        fun sendNoticeSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View>{
        fun getOrderById(map: Map<String, String>)
        fun getManagerList(map: Map<String, String>)
        fun getLiableList(map: Map<String, String>)
        fun doGroupCheck(map: Map<String, String>)
        fun doLiableCheck(map: Map<String, String>)
        fun doManagerCheck(map: Map<String, String>)
        fun sendNotice(map: Map<String, String>)
    }
}
