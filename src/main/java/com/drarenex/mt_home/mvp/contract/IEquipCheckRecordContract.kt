/*
 * Links a record view to a presenter that fetches a record by string map and saves one with both a
 * map and an OkHttp RequestBody. The results arrive through nullable view callbacks.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import okhttp3.RequestBody

interface IEquipCheckRecordContract {
    interface View : BaseView {
        fun getRecordByIdSuccess(response: EquipCheckRecordDTO?)
        fun saveRecordSuccess(response: String?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View> {
        fun getRecordById(map: Map<String,String>)
        fun saveRecord(map: Map<String,String>,body: RequestBody)
    }
}
