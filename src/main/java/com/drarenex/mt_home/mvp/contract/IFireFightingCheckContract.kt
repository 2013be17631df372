/*
 * Links a check view to a presenter that fetches a record, uploads an image as an OkHttp
 * RequestBody and saves check data.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.FireFightingDTO
import okhttp3.RequestBody

interface IFireFightingCheckContract {
    interface View : BaseView {
        /**
         * Unlike most contracts here, these callbacks take non-null types, so a presenter must not
         * call them with null.
         */
        fun getByIdSuccess(response: FireFightingDTO)
        fun uploadImageSuccess(response: String)
        fun saveCheckInfoSuccess(response: String)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View> {
        fun getById(map: Map<String, String>)
        fun uploadImage(map: Map<String, String>, body: RequestBody)
        fun saveCheckInfo(map: Map<String, String>)
    }
}
