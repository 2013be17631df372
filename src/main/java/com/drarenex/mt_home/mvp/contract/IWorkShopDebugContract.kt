/*
 * Contract for a workshop debug screen: it saves a WorkshopDebugVM record, uploads an image, and
 * looks up a product by lot, an executing department by product code, and trim remarks. Each
 * presenter method has a matching success callback on the view that receives the nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ProductDTO
import com.drarenex.mt_home.mvp.model.WorkshopDebugVM
import okhttp3.RequestBody

interface IWorkShopDebugContract{
    interface Model: IModel{}
    interface View : BaseView {
        fun saveRecordSuccess(response: String?)
        fun uploadImageSuccess(response: String?)
        fun getExecDeptByProductCodeSuccess(response: String?)
        fun getProductByLotSuccess(response: ProductDTO?)
        fun getTrimRemarkListSuccess(response: List<String>?)
    }
    interface Presenter: IPresenter<View> {
        fun saveRecord(vm: WorkshopDebugVM)
        /**
         * The image arrives as an okhttp RequestBody, with its extra fields passed separately as a
         * string map.
         */
        fun uploadImage(param2: Map<String, String>, file: RequestBody)
        fun getExecDeptByProductCode(paramsMap: Map<String, String>)
        fun getProductByLot(params2maps: Map<String, String>)
        /**
         * Takes no parameters, unlike the other lookups.
         */
        fun getTrimRemarkList()
    }


}
