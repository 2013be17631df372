/*
 * Sends three requests, getLastAgreementVersionById, getVarcode and doLogin, each built by
 * createNewApiStore and passed to addDisposable with an inline BaseObserver. Every observer shows
 * the load dialog in toStart, dismisses it in completed and forwards onError unchanged. Unlike the
 * other presenters in this package, onSuccess has no code "401" branch. Any response with success
 * false, including one with code "401", ends in showError with code 0 and the server message. init
 * attaches the view passed to the constructor before any request can be made.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ILoginContract
import com.drarenex.mt_home.network.BaseObserver

class LoginPresenter(mView: ILoginContract.View) :
    BasePresenter<ILoginContract.View>(), ILoginContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * Passes the map to getLastAgreementVersionById. The String body, which may be null, goes to
     * getAgreementVersionSuccess.
     */
    override fun getAgreementVersion(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getLastAgreementVersionById(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    // With no relogin branch, the else arm takes every failed response. A response
                    // with success false and code "401" and one with success false and code "500"
                    // both become showError(0, message).
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getAgreementVersionSuccess(data.body)
                        else -> {
                            baseView.showError(
                                0,
                                data.message!!
                            )
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Uses the same routing as getAgreementVersion. The String body from getVarcode goes to
     * getVarcodeSuccess.
     */
    override fun getVarcode(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getVarcode(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getVarcodeSuccess(data.body)
                        else -> {
                            baseView.showError(
                                0,
                                data.message!!
                            )
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Sends the map to doLogin, and the view gets the String body through doLoginSuccess. A failed
     * login is shown only as an error, never as a relogin prompt.
     */
    override fun doLogin(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doLogin(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.doLoginSuccess(data.body)
                        else -> {
                            baseView.showError(
                                0,
                                data.message!!
                            )
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }
}
