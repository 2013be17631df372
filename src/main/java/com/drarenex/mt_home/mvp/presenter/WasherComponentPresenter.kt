/*
 * Sends washer component requests to the server and reports each outcome to the attached view.
 * Each method registers one request from createNewApiStore with addDisposable, shows the loading
 * dialog in toStart, dismisses it in completed, and forwards observer errors unchanged. Unlike the
 * other presenters here, onSuccess has no code "401" branch, so no response leads to showRelogin.
 * A failed response with that code is shown as an ordinary error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWasherComponentContract
import com.drarenex.mt_home.mvp.model.WasherComponentDTO
import com.drarenex.mt_home.network.BaseObserver

class WasherComponentPresenter(mView: IWasherComponentContract.View) : BasePresenter<IWasherComponentContract.View>(), IWasherComponentContract.Presenter {

    /**
     * Attaching in init puts the view in place before doScanCode or any doDPPL method can be
     * called.
     */
    init {
        attachView(mView)
    }

    override fun doScanCode(map: Map<String, String>) {
        // doScanCode sends the map to washerComponentScanCode and expects a list of
        // WasherComponentDTO. When success is true, that list is passed to doScanCodeSuccess.
        addDisposable(createNewApiStore().washerComponentScanCode(map), object : BaseObserver<ComResponse<MutableList<WasherComponentDTO>>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<WasherComponentDTO>>?) {
                // Any response with success false, whatever its code, falls to the else branch and
                // is shown with its own message and code 0. A null response gets the fixed message
                // instead.
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.doScanCodeSuccess(data.body)
                    }
                    else -> {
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

    override fun doDPPL045(map: Map<String, String>) {
        // doDPPL045, doDPPL050 and doDPPL060 differ only in the endpoint they call. All three
        // report to the same doDPPLSuccess, so the callback alone does not tell the view which of
        // them finished.
        addDisposable(createNewApiStore().washerComponentDppl045(map), object : BaseObserver<ComResponse<String>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.doDPPLSuccess(data.body)
                    }
                    else -> {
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

    override fun doDPPL050(map: Map<String, String>) {
        // Calls washerComponentDppl050. The result handling matches doDPPL045, including the
        // shared success callback.
        addDisposable(createNewApiStore().washerComponentDppl050(map), object : BaseObserver<ComResponse<String>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.doDPPLSuccess(data.body)
                    }
                    else -> {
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

    override fun doDPPL060(map: Map<String, String>) {
        // Calls washerComponentDppl060. The result handling matches doDPPL045, including the
        // shared success callback.
        addDisposable(createNewApiStore().washerComponentDppl060(map), object : BaseObserver<ComResponse<String>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.doDPPLSuccess(data.body)
                    }
                    else -> {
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
}
