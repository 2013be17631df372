/*
 * Declares the view and presenter pair for editing a ProductionChangeData entry: the Presenter
 * loads it by id, submits a ProductionChangeVM and uploads an image as an OkHttp RequestBody, and
 * each View callback takes a nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import okhttp3.RequestBody

interface IProductionChangeEditContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun submitSuccess(response: String?)
        fun getDataByIdSuccess(response: ProductionChangeData?)
        fun uploadImageSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun submit(vm: ProductionChangeVM)
        fun getDataById(params: Map<String,String>)
        /**
         * This map allows null values, unlike the map taken by getDataById.
         */
        fun uploadImage(params: Map<String, String?>, body: RequestBody)
    }

}
