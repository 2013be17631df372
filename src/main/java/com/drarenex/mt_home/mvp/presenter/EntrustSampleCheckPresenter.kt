/*
 * Drives a single entrust sample check screen: getById loads one check record and doCheck submits
 * a check, each with a parameter map built by the caller. Both requests run through addDisposable
 * with an observer that opens the loading dialog in toStart and closes it in completed. Results go
 * to getByIdSuccess or doCheckSuccess, a "401" code goes to showRelogin, and anything else goes to
 * showError with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEntrustSampleCheckContract
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO
import com.drarenex.mt_home.network.BaseObserver

class EntrustSampleCheckPresenter(mView: IEntrustSampleCheckContract.View) : BasePresenter<IEntrustSampleCheckContract.View>(), IEntrustSampleCheckContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The map is handed to the API store call unchanged, so the keys it carries are entirely up to
     * the caller.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEntrustSampleCheckById(map), object : BaseObserver<ComResponse<EntrustSampleCheckMainDTO?>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<EntrustSampleCheckMainDTO?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The body may be null even when success is true, and the view receives it as
                    // is.
                    baseView.getByIdSuccess(data.body)
                } else {
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                        return
                    }
                    baseView.showError(0, data.message!!)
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

    override fun doCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEntrustSampleCheck(map), object : BaseObserver<ComResponse<String?>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The body here is a plain String. A successful response with a null body
                    // still calls doCheckSuccess(null).
                    baseView.doCheckSuccess(data.body)
                } else {
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                        return
                    }
                    baseView.showError(0, data.message!!)
                }
            }

            // Failures reported by BaseObserver keep their own error code, whereas server-side
            // failures above always report code 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

}
