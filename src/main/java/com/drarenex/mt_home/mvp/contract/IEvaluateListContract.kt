/*
 * Connects a list view to a presenter with three map-taking calls: two fetches of different record
 * types and a delete. Each is reported through its own nullable view callback.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO

interface IEvaluateListContract {

    interface View : BaseView{
        fun getListSuccess(response: List<EvaluateRecordMainDTO>?)
        /**
         * The trailing semicolon is legal Kotlin and changes nothing.
         */
        fun getEvaluateDocListSuccess(response: List<EvaluateDocMainDTO>?);
        fun deleteEvaluateRecordSuccess(response: String?)
    }

    interface Model : IModel{

    }

    interface Presenter : IPresenter<View>{
        fun getList(params: Map<String, String>)
        fun getEvaluateDocList(params: Map<String, String>)
        fun deleteEvaluateRecord(params: Map<String, String>)
    }
}
