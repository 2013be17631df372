/*
 * Declares the contract for spot checks. The presenter loads check items by map, uploads an image
 * as an okhttp3 RequestBody, and saves a list of SpotCheckVM. The view receives nullable results.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SpotCheckDTO
import com.drarenex.mt_home.mvp.model.SpotCheckVM
import okhttp3.RequestBody

interface ISpotCheckContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getCheckItemListSuccess(response: List<SpotCheckDTO>?)
        fun saveRecordSuccess(response: String?)
        fun uploadImageSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getCheckItemList(map: Map<String, String>)
        fun uploadImage(map: Map<String, String>, body: RequestBody)
        /**
         * saveRecord takes a whole list of SpotCheckVM in one call rather than a map.
         */
        fun saveRecord(vmList: List<SpotCheckVM>)
    }
}
