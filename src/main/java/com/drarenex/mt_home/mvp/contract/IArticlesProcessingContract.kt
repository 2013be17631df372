/*
 * Declares the contract for a list of ArticlesProcessingBean items and for looking up one
 * ArticlesProcessingRoute by EPC. Each Presenter request has a View callback with a matching name,
 * and both results are nullable.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ArticlesProcessingBean
import com.drarenex.mt_home.mvp.model.ArticlesProcessingRoute

/**
 *     desc   : 物资器材加工
 */
interface   IArticlesProcessingContract {
    interface Model : IModel {

    }

    interface View : BaseView {
    /**
     * The list arrives as a MutableList, so the View may add to it or remove from it in place.
     */
    fun getListSuccess(response: MutableList<ArticlesProcessingBean>?)
    fun getRouteByEpcSuccess(response: ArticlesProcessingRoute?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Both requests take a method string next to the parameter map, so the caller supplies
         * that value on every call.
         */
        fun getList(method: String, map: Map<String, String>)
        fun getRouteByEpc(method: String, map: Map<String, String>)

    }



}
