/*
 * Loads one instruction record and submits its finish check, each by passing a request from
 * createNewApiStore to addDisposable together with an inline BaseObserver. Both observers share
 * one shape: toStart shows the load dialog, completed dismisses it, onError forwards the error
 * code and message, and onSuccess routes the response to one of four view callbacks. The view
 * given to the constructor is attached in init, before any request method can run.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInstructionFinishCheckContract
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.network.BaseObserver

class InstructionFinishCheckPresenter(mView: IInstructionFinishCheckContract.View) :
    BasePresenter<IInstructionFinishCheckContract.View>(), IInstructionFinishCheckContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The map is passed to getInstructionById unchanged; on success the body, which may be null,
     * goes to getOrderByIdSuccess.
     */
    override fun getOrderById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInstructionById(map),
            object : BaseObserver<ComResponse<InstructionMainBean>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<InstructionMainBean>?) {
                    // The null test comes first so the later branches can read data. Success is
                    // tested before code, so a response with success false and code "401" reaches
                    // showRelogin, while one with success false and code "500" reaches showError
                    // with code 0.
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getOrderByIdSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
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
     * Uses the same routing as getOrderById, but the request goes to doInstructionFinishCheck and
     * a String body goes to doFinishCheckSuccess.
     */
    override fun doFinishCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInstructionFinishCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.doFinishCheckSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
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
