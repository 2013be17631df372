/*
 * Connects a list view to a presenter whose single fetch takes a string map. The view gets the
 * result as a nullable mutable list, so an implementation must handle null as well as empty.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO

interface IEngineeringDesignChangeReviewListContract {

    interface View : BaseView{
        fun getListSuccess(response: MutableList<EngineeringDesignChangeReviewDTO>?)
    }

    interface Model : IModel{

    }

    interface Presenter : IPresenter<View>{
        fun getList(map: Map<String, String>)
    }
}
