/*
 * Declares the contract for one CubingContactMainDTO: it is loaded by id, a notice is sent, and
 * three check actions are submitted, named manager, checker and gauger. Each of the five Presenter
 * requests takes a string map and has a View callback with a matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO

/**
 * 装卸车检
 */
interface ICubingCheckContract {
    interface Model : IModel {
    }

    interface View : BaseView {

        fun getByIdSuccess(response: CubingContactMainDTO?)
        /**
         * Every action callback here receives only a nullable string, so the View must reload with
         * getById to see the updated record.
         */
        fun doManagerCheckSuccess(response: String?)
        fun sendNoticeSuccess(response: String?)
        fun doCheckerCheckSuccess(response: String?)
        fun doGaugerCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getById(map: Map<String,String>)
        fun doManagerCheck(map: Map<String,String>)
        fun sendNotice(map: Map<String,String>)
        fun doCheckerCheck(map: Map<String,String>)
        fun doGaugerCheck(map: Map<String,String>)


    }

}
