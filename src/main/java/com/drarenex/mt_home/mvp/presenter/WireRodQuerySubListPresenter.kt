/*
 * Loads a sub-list of WireRodQueryDTO records and a list of process names for the attached view.
 * Each method sends one request from createNewApiStore through addDisposable and wraps it in the
 * loading dialog from toStart to completed. Each reports through its own success callback, so the
 * view can tell the two results apart. Both use the same null, success, "401" relogin and error
 * branches.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWireRodQuerySubListContract
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import com.drarenex.mt_home.network.BaseObserver

class WireRodQuerySubListPresenter(mView: IWireRodQuerySubListContract.View) : BasePresenter<IWireRodQuerySubListContract.View>(), IWireRodQuerySubListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        // getList sends the query map to getWireRodQuerySubList. The result has the same
        // WireRodQueryDTO type as the top-level list and goes to getListSuccess.
        addDisposable(createNewApiStore().getWireRodQuerySubList(map), object : BaseObserver<ComResponse<MutableList<WireRodQueryDTO>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<WireRodQueryDTO>>?) {
                // The order of the checks matters. A successful response reaches getListSuccess
                // whatever its code, and code "401" leads to showRelogin only when success is
                // false.
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.getListSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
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

    override fun getProcessNameList() {
        // getProcessNameList takes no query map and calls getWireRodQueryProcessNameList. The
        // returned strings go to getProcessNameListSuccess.
        addDisposable(createNewApiStore().getWireRodQueryProcessNameList(), object : BaseObserver<ComResponse<MutableList<String>>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<String>>?) {
                // A null response is shown with the fixed message and code 0. A failure other than
                // "401" is shown with the server's message, also with code 0.
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.getProcessNameListSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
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
