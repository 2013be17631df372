/*
 * Loads one undetectable-check record by id and submits a check on it, each as a request from
 * createNewApiStore handed to addDisposable with an inline BaseObserver. The two observers mirror
 * each other: the load dialog is shown in toStart and dismissed in completed, onError passes its
 * own code through, and onSuccess routes by the response content. init attaches the constructor's
 * view so both methods can report to it.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ILabUndetectableCheckContract
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO
import com.drarenex.mt_home.network.BaseObserver

class LabUndetectableCheckPresenter(mView: ILabUndetectableCheckContract.View) :
    BasePresenter<ILabUndetectableCheckContract.View>(), ILabUndetectableCheckContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * Sends the map to getUndetectableCheckById. A successful response hands its body, which may
     * be null, to getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getUndetectableCheckById(map),
            object : BaseObserver<ComResponse<LabUndetectableCheckDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<LabUndetectableCheckDTO>?) {
                    // The order is null, success, code "401", then else. Success wins over the
                    // code, and every failure other than "401" shows its message with code 0.
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getByIdSuccess(data.body)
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
     * Submits through doUndetectableCheck and follows the same routing as getById, except that a
     * successful String body goes to doCheckSuccess.
     */
    override fun doCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doUndetectableCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.doCheckSuccess(data.body)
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
