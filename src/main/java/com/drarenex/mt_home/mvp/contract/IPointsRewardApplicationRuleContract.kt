/*
 * Declares the rule contract: getList takes a string map, and the View receives a nullable List of
 * DataDictionaryDTO entries.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO

interface IPointsRewardApplicationRuleContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getListSuccess(response: List<DataDictionaryDTO>?)

    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)

    }
}
