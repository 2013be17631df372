/*
 * Loads a single VacationBean and uploads an image as an OkHttp RequestBody with string
 * parameters. Each request reports to its own View callback with a nullable result, and
 * getVacationByIdById feeds getVacationByIdSuccess.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.VacationBean
import okhttp3.RequestBody

interface IVacationInfoContract {
    interface View : BaseView {
        fun uploadImageSuccess(response: String?)
        fun getVacationByIdSuccess(response: VacationBean?)
    }

    interface Presenter : IPresenter<View>{
        fun getVacationByIdById(map: Map<String, String>)
        fun uploadImage(map: Map<String, String>, body: RequestBody)
    }

    interface Model : IModel {
    }
}
