/*
 * Loads one user test paper record. The presenter sends string-keyed query parameters, and the
 * view receives a single TrainUserTestPagerMainDTO, which its nullable type allows to be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO

interface IUsertestPaperDetailContract {
    interface View : BaseView {
        fun getUserTestPaperDetailSuccess(response: TrainUserTestPagerMainDTO?)
    }

    interface Presenter : IPresenter<View>{
        fun getUserTestPaperDetail(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
