/*
 * Declares the model, view and presenter types for SEQKoukuan checking. The presenter, typed to
 * this View, fetches a record and its step list, uploads images and submits a check. Each view
 * callback takes a nullable argument, so implementations must handle null as well as data.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanStepBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import okhttp3.RequestBody

interface ISEQKoukuanCheckContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun uploadImageSuccess(response: String?)
        fun checkRecordSuccess(response: String?)
        fun getDeductionByIdSuccess(response: SEQKoukuanBean?)
        fun getRecordListSuccess(response: List<SEQKoukuanStepBean>?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * This is the only call here that takes an okhttp3 RequestBody next to its string map, and
         * the view receives its result as a nullable String.
         */
        fun uploadImage(map: Map<String, String>, body: RequestBody)
        /**
         * This takes a whole SEQKoukuanVM object rather than a string map.
         */
        fun checkRecord(vm: SEQKoukuanVM)
        fun getDeductionById(map: Map<String, String>)
        fun getRecordList(map: Map<String, String>)
    }
}
