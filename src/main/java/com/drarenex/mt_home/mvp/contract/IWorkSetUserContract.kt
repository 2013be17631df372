/*
 * Contract pairing a presenter request for WorkSetDTO records with the view callback that receives
 * them.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WorkSetDTO

interface IWorkSetUserContract{
    interface Model: IModel{}
    interface View : BaseView {
        /**
         * The list is nullable, so the view must handle null as well as empty results.
         */
        fun getListSuccess(response: List<WorkSetDTO>?)

    }
    interface Presenter: IPresenter<View> {
        fun getList(IntegratedWorkParam: Map<String, String>)


    }


}
