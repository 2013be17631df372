/*
 * MVP contract for a resignation application screen. The presenter takes string maps of request
 * parameters to submit, to call getGMUserInfo and to load reason types. It reports each result to
 * the view through the matching Success callback, whose argument may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean

interface IResignationApplyContract {

    interface Model : IModel {
    }

    interface Presenter : IPresenter<View> {
        fun submit(map: Map<String, String>)
        fun getGMUserInfo(map: Map<String, String>)
        fun getReasonTypeList(map: Map<String, String>)

    }

    interface View : BaseView {
        fun submitSuccess(response: String?)
        fun getGMUserInfoSuccess(response: List<UserBean>?)
        fun getReasonTypeListSuccess(response: List<DataDictionaryDTO>?)


    }
}
