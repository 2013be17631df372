/*
 * Pairs four presenter requests with four View success callbacks: two size-list lookups and two
 * user size updates, all driven by string-keyed maps. The callbacks take non-null
 * List<DataDictionaryDTO> and String types, so a presenter must always pass a list or string,
 * never null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO

interface IUserClothesSizeContract {
    interface View : BaseView {
        fun getClothesSizeListSuccess(response: List<DataDictionaryDTO>)
        fun getShoesSizeListSuccess(response: List<DataDictionaryDTO>)
        fun updateUserClothesSizeSuccess(response: String)
        fun updateUserShoesSizeSuccess(response: String)
    }

    interface Presenter : IPresenter<View>{
        fun getClothesSizeList(map:Map<String,String>)
        fun getShoesSizeList(map:Map<String,String>)
        fun updateUserClothesSize(map:Map<String,String>)
        fun updateUserShoesSize(map:Map<String,String>)
    }

    interface Model : IModel {
    }
}
