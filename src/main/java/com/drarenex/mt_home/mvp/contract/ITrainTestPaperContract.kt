/*
 * Declares the view callbacks and presenter requests for listing test papers, fetching a paper set
 * and submitting a user's answers. The presenter takes string-keyed maps or a
 * TrainUserTestPaperMainVM, and results come back through the View methods. Their parameters are
 * nullable, so implementers must handle a null response.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.TrainTestPaperMainDTO
import com.drarenex.mt_home.mvp.model.TrainTestPaperSetDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPaperMainVM

interface ITrainTestPaperContract {
    interface View : BaseView {
        fun getTestPaperListSuccess(response: MutableList<TrainTestPaperMainDTO>?)
        fun getTestPaperSetSuccess(response: TrainTestPaperSetDTO?)
        fun submitTestPaperSuccess(response: TrainUserTestPagerMainDTO?)
    }

    interface Presenter : IPresenter<View>{
        fun getTestPaperList(map:Map<String,String>)
        fun getTestPaperSet(map:Map<String,String>)
        fun submitTestPaper(vm: TrainUserTestPaperMainVM)
    }

    interface Model : IModel {
    }
}
