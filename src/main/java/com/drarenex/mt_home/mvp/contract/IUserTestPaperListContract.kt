/*
 * Fetches a user's test paper records. getUserTestPaperList sends string-keyed parameters, and the
 * view gets a nullable List of TrainUserTestPagerMainDTO, so it must handle null as well as an
 * empty list.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO

interface IUserTestPaperListContract {
    interface View : BaseView {
        fun getUserTestPaperListSuccess(response: List<TrainUserTestPagerMainDTO>?)
    }

    interface Presenter : IPresenter<View>{
        fun getUserTestPaperList(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
