/*
 * Declares the view and presenter pair for a QuestionnaireRecord list: the Presenter fetches the
 * records and a list of years, each from a string map, and the View callbacks take both as
 * nullable MutableLists.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord

interface IQuestionnaireListContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getListSuccess(response: MutableList<QuestionnaireRecord>?)
        fun getYearListSuccess(response: MutableList<Int>?)
    }

    interface Presenter : IPresenter<View> {
        fun getList(params: Map<String,String>)
        fun getYearList(params: Map<String, String>)
    }

}
