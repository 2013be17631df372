/*
 * Presenter for checking one outsource record: it loads the record, then submits the check. Both
 * methods send a map-driven request from createNewApiStore() through addDisposable. A BaseObserver
 * shows and dismisses the loading dialog and routes the ComResponse. Success goes to the view
 * callback, code "401" asks the user to log in again, and a null or failed response goes to
 * showError with code 0. The view is attached in init.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOutsourceCheckContract
import com.drarenex.mt_home.mvp.model.OutsourceDTO
import com.drarenex.mt_home.network.BaseObserver

class OutsourceCheckPresenter(mView: IOutsourceCheckContract.View) : BasePresenter<IOutsourceCheckContract.View>(),
    IOutsourceCheckContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * Loads the record through getOutsourceById and reports it with getOrderByIdSuccess.
     */
    override fun getOrderById(map: Map<String, String>) {
        val response = createNewApiStore().getOutsourceById(map)
        addDisposable(response, object : BaseObserver<ComResponse<OutsourceDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<OutsourceDTO>?) {
                // A null response is reported with a fixed failure message and code 0.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                // Comparing with true sends a null flag, if the type allows one, to the failure
                // branch. In that branch message must be non-null because of !!.
                if (data.success == true) {
                    baseView.getOrderByIdSuccess(data.body)
                } else {
                    // The code is a string. "401" triggers re-login, and any other failure shows
                    // the server message.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the check described by map through doOutsourceCheck. The string body goes to
     * doCheckSuccess.
     */
    override fun doCheck(map: Map<String, String>) {
        val response = createNewApiStore().doOutsourceCheck(map)
        addDisposable(response, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true) {
                    baseView.doCheckSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Transport errors pass their errCode straight through.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
