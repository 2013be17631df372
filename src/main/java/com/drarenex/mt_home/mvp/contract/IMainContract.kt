/*
 * Declares the main screen's MVP contract, pairing each Presenter request with a View callback of
 * matching name, while the Model adds nothing to IModel. Requests take a string map, except
 * checkPassword, which takes a UserPasswordVM.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.UserPasswordVM

interface IMainContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getUserInfoSuccess(response: UserBean?)//获取用户信息

        fun checkPasswordSuccess(response: String?)//校验密码

        fun bindingDeviceSuccess(response: String?)//解绑设备

        fun getAgreementVersionSuccess(response: String?)//获取协议版本

        /**
         * isPasswordNull is the only request here with an error callback as well as a success one,
         * and both receive a nullable String.
         */
        fun isPasswordNullError(response: String?)//获取用户密码是否为空

        fun isPasswordNullSuccess(response: String?)//获取用户密码是否为空

        fun getQuestionnaireMessageSuccess(response:List<DataDictionaryDTO>?)//获取问卷信息
    }

    interface Presenter : IPresenter<View> {
        fun getUserInfo(map: Map<String, String>)

        fun checkPassword(passwordVM: UserPasswordVM)

        fun bindingDevice(map: Map<String, String>)

        fun getAgreementVersion(map: Map<String, String>)

        fun isPasswordNull(map: Map<String, String>)

        fun getQuestionnaireMessage(map: Map<String, String>)
    }
}
