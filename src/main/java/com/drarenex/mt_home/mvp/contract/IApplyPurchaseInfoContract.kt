/*
 * Declares the MVP contract for the detail screen of one ApplyPurchaseMainDTO order. The Presenter
 * is bound to this View through IPresenter<View>. Each of its seven requests has a View callback
 * with a matching name: loading the order, three check actions, two check-person lists and a
 * notice. Model adds nothing to IModel.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO
import com.drarenex.mt_home.mvp.model.CheckManager

/**
 *     desc   : 调改指令详情页的contract
 */
interface IApplyPurchaseInfoContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getOrderByIdSuccess(response: ApplyPurchaseMainDTO?)
        /**
         * Each result in this View is nullable, so implementations must handle a null response as
         * well as data.
         */
        fun doCheck1Success(response: String?)
        fun doCheck2Success(response: String?)
        fun getCheck2ListSuccess(response: List<CheckManager>?)
        fun getCheck3ListSuccess(response: List<CheckManager>?)
        fun doCheck3Success(response: String?)
        fun sendNoticeSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun getOrderById(map: Map<String, String>)//获得详情

        fun doCheck1(map: Map<String, String>)//生产管理部查看

        /**
         * getCheck2List and getCheck3List take no parameters, unlike the other requests, so
         * callers cannot pass query values to them.
         */
        fun getCheck2List()

        fun doCheck2(map: Map<String, String>)//工区负责人查看

        fun getCheck3List()

        fun doCheck3(map: Map<String, String>)//货运负责人查看

        fun sendNotice(map: Map<String, String>)//通知平台
    }
}
