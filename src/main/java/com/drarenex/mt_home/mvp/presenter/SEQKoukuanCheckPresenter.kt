/*
 * Drives the deduction check screen: it reads the step records and the deduction for an item,
 * submits a check as a SEQKoukuanVM, and uploads images. The three deduction calls go through
 * createNewMTMesApiStore, while uploadImage goes through createNewApiStore with a map and a raw
 * okhttp RequestBody. Each request is registered with addDisposable together with an observer.
 * That observer sends a successful body to the matching view callback, a failed response coded
 * "401" to showRelogin and other failures to showError, and it shows and dismisses the loading
 * dialog.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISEQKoukuanCheckContract
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanStepBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class SEQKoukuanCheckPresenter(mView: ISEQKoukuanCheckContract.View) : BasePresenter<ISEQKoukuanCheckContract.View>(), ISEQKoukuanCheckContract.Presenter {
    init {
        this.attachView(mView)
    }

    /**
     * Fetches the step records selected by the map; a successful list is handed to
     * getRecordListSuccess.
     */
    override fun getRecordList(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getSEQKoukuanRecordListById(map), object : BaseObserver<ComResponse<List<SEQKoukuanStepBean>>?>(){
            override fun onSuccess(data: ComResponse<List<SEQKoukuanStepBean>>?) {
                // A null response is reported as code 0 with a fixed message instead of being
                // treated as an empty list.
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getRecordListSuccess(data.body)
                } else {
                    // Relogin is chosen only for the literal string "401"; the message is read
                    // with !!, so a failed response must include one.
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }
        })
    }

    /**
     * Fetches a single deduction; its result goes to getDeductionByIdSuccess, separate from the
     * record list above, so the two loads report independently.
     */
    override fun getDeductionById(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getSEQKoukuanDeductionById(map), object : BaseObserver<ComResponse<SEQKoukuanBean>?>(){
            override fun onSuccess(data: ComResponse<SEQKoukuanBean>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getDeductionByIdSuccess(data.body)
                } else {
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })

    }

    /**
     * Sends the whole view model as the request to createSEQKoukuanDeduction, and the String body
     * returned on success goes to checkRecordSuccess.
     */
    override fun checkRecord(vm: SEQKoukuanVM) {
        addDisposable(createNewMTMesApiStore().createSEQKoukuanDeduction(vm), object : BaseObserver<ComResponse<String>?>(){
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.checkRecordSuccess(data.body)
                } else {
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })

    }

    /**
     * Uploads the body with the map through the general API store rather than the MTMes one; the
     * returned String body is passed to uploadImageSuccess.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map, body), object : BaseObserver<ComResponse<String>?>(){
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.uploadImageSuccess(data.body)
                } else {
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Upload errors keep the code given by BaseObserver, whereas server-side failures
            // above always use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })
    }
}
