/*
 * Declares a single upload exchange. The presenter sends string parameters with an OkHttp
 * RequestBody, and the view receives a nullable String result through uploadImageSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import okhttp3.RequestBody

interface IUserPhotoContract {
    interface View : BaseView {
        fun uploadImageSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun uploadImage(map: Map<String,String>, body: RequestBody)
    }

    interface Model : IModel {
    }
}
