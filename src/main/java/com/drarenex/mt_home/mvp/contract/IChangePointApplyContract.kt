/*
 * Declares the contract for the entry form of a ChangePointDTO. The form's pick lists come from
 * three requests, an existing entry can be loaded by id, and saveInfo submits the form. Each
 * Presenter request takes a string map and reports a nullable result to a View callback with a
 * matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO

/**
 *     desc   : 调改点登记页的contract
 */
interface IChangePointApplyContract {
    interface Model : IModel {


    }

    interface View : BaseView {
        /**
         * The group list arrives as plain strings, while the type and content lists arrive as
         * DataDictionaryDTO objects, so the View handles them differently.
         */
        fun getGroupListSuccess(response: List<String>?)
        fun getTypeListSuccess(response: List<DataDictionaryDTO>?)
        fun getContentListSuccess(response: List<DataDictionaryDTO>?)
        fun getByIdSuccess(response: ChangePointDTO?)
        fun saveInfoSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {

        fun getGroupList(map: Map<String, String>)

        fun getTypeList(map: Map<String, String>)

        fun getContentList(map: Map<String, String>)

        fun getById(map: Map<String, String>)

        fun saveInfo(map: Map<String, String>)
    }
}
