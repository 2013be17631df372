/*
 * Drives the main screen's server requests: each public method sends one request through
 * createNewApiStore, registers a BaseObserver with addDisposable, and routes the ComResponse
 * result back to the attached view. Every callback reads that view as baseView. Most requests show
 * a loading dialog when the observer starts and dismiss it on completion. A null response, or a
 * false success flag, becomes an error with code 0. Most failures whose code is the string "401"
 * ask the view to log in again instead.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IMainContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.network.BaseObserver

/**
 * desc   : Main Persenter
 */
class MainPresenter(mView: IMainContract.View): BasePresenter<IMainContract.View>() ,IMainContract.Presenter{

    /**
     * The view is attached during construction, so callers need no separate attach step before
     * requesting data.
     */
    init {
        attachView(mView)
    }

    /**
     * Fetches the latest agreement version. Unlike the other requests here, a failed response has
     * no "401" branch, so every unsuccessful result goes to showError with code 0.
     */
    override fun getAgreementVersion(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getLastAgreementVersionById(map), object : BaseObserver<ComResponse<String>>() {
                // Shows the loading dialog that completed() below dismisses.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // Transport-level failures pass the observer's own error code and message straight
                // to the view.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)

                }

                override fun onSuccess(data: ComResponse<String>?) {
                    // A null response is treated as a failed fetch, with code 0 and a fixed
                    // failure message, and returns before the success flag is read.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data!!.success!!) {
                        baseView.getAgreementVersionSuccess(data.body)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                override fun completed() {
                    baseView.dismissLoadDialog()

                }
            })
    }

    /**
     * Loads the user's profile. A failed response whose code equals "401" goes to showRelogin
     * rather than showError, so the view asks for a new login instead of only showing an error.
     */
    override fun getUserInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getUserInfo(map), object : BaseObserver<ComResponse<UserBean>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)

            }

            override fun onSuccess(data: ComResponse<UserBean>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data!!.success!!) {
                    baseView.getUserInfoSuccess(data.body)
                } else if (data.code.equals("401")) {
                    baseView.showRelogin(data?.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun completed() {
                baseView.dismissLoadDialog()

            }
        })
    }

    /**
     * Binds the device in the background. toStart, onError and completed are empty, so no loading
     * dialog appears and transport errors produce no view callback; only onSuccess reports back.
     */
    override fun bindingDevice(map: Map<String, String>) {
        addDisposable(createNewApiStore().bindingDevice(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
            }

            override fun onError(errCode: Int, msg: String) {
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data!!.success!!) {
                    baseView.bindingDeviceSuccess(data.body)
                } else if (data.code.equals("401")) {
                    baseView.showRelogin(data?.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun completed() {
            }
        })
    }

    /**
     * Questionnaire content comes from the data dictionary list request, and the body list is
     * handed to the view unchanged.
     */
    override fun getQuestionnaireMessage(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDataDictionaryList(map), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data!!.success!!) {
                    baseView.getQuestionnaireMessageSuccess(data.body)
                } else if (data.code.equals("401")) {
                    baseView.showRelogin(data?.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun completed() {
                baseView.dismissLoadDialog()

            }
        })
    }

    /**
     * Asks whether the user's password is unset. A failure without code "401" goes to
     * isPasswordNullError with just the message, so the view can handle it apart from the generic
     * showError path.
     */
    override fun isPasswordNull(map: Map<String, String>) {
        addDisposable(createNewApiStore().isPasswordNull(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data!!.success!!) {
                    baseView.isPasswordNullSuccess(data.body)
                } else if (data.code.equals("401")) {
                    baseView.showRelogin(data?.message!!)
                } else {
                    baseView.isPasswordNullError(data.message!!)
                }
            }

            override fun completed() {
                baseView.dismissLoadDialog()

            }
        })
    }

    /**
     * Sends the UserPasswordVM object itself as the request instead of a string map. Result
     * handling matches getUserInfo.
     */
    override fun checkPassword(passwordVM: UserPasswordVM) {
        addDisposable(createNewApiStore().checkPassword(passwordVM), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data!!.success!!) {
                    baseView.checkPasswordSuccess(data.body)
                } else if (data.code.equals("401")) {
                    baseView.showRelogin(data?.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

}
