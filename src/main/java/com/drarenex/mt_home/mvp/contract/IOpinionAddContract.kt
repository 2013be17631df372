/*
 * Declares the contract for submitting an opinion: createOpinion takes an OpinionVM, and
 * uploadImage sends an OkHttp RequestBody along with a string map.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.OpinionVM
import okhttp3.RequestBody
import java.io.IOException

interface IOpinionAddContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        /**
         * Marked as throwing IOException, so Java code calling it through this interface must
         * handle IOException as a checked exception.
         */
        @kotlin.jvm.Throws(IOException::class)
        fun createOpinionSuccess(response: String?)

        fun uploadImageSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun createOpinion(opinionVM: OpinionVM)

        fun uploadImage(map: Map<String, String>,body: RequestBody)
    }
}
