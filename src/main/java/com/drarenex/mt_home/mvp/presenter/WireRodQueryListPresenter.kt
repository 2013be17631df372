/*
 * Fetches one list of WireRodQueryDTO records for a query map and hands it to the attached view
 * through getListSuccess. The single request shows the loading dialog in toStart and dismisses it
 * in completed. Its result is sorted into null, success, code "401" relogin and other-failure
 * cases, in that order.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWireRodQueryListContract
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import com.drarenex.mt_home.network.BaseObserver

class WireRodQueryListPresenter(mView: IWireRodQueryListContract.View) : BasePresenter<IWireRodQueryListContract.View>(), IWireRodQueryListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWireRodQueryList(map), object : BaseObserver<ComResponse<MutableList<WireRodQueryDTO>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<WireRodQueryDTO>>?) {
                // The success flag is tested before the code, so only a response with success
                // false and code "401" triggers showRelogin. Other failures are shown with code 0.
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
}
