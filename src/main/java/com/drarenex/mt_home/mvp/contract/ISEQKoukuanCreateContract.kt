/*
 * Declares the contract for creating SEQKoukuan records. The presenter loads supplier and type
 * lists, fetches an existing record by map, uploads an image and submits. The view has one
 * nullable callback for each of these five calls.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanSupplierBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import okhttp3.RequestBody

interface ISEQKoukuanCreateContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getSupplierListSuccess(response: List<SEQKoukuanSupplierBean>?)
        fun getKoukuanTypeSuccess(response: List<SEQKoukuanTypeBean>?)
        fun getDeductionByIdSuccess(response: SEQKoukuanBean?)
        fun submitSuccess(response: String?)
        fun uploadImageSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getSupplierList(map: Map<String, String>)
        fun getKoukuanType(map: Map<String, String>)
        fun getDeductionById(map: Map<String, String>)
        /**
         * submit takes a SEQKoukuanVM, the same type that ISEQKoukuanCheckContract.checkRecord
         * takes, while every lookup here takes a plain string map.
         */
        fun submit(vm: SEQKoukuanVM)
        /**
         * The request body is passed as an okhttp3 RequestBody separately from the string map of
         * parameters.
         */
        fun uploadImage(map: Map<String, String>, body: RequestBody)
    }
}
