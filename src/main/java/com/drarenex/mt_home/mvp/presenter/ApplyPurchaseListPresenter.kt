/*
 * Loads a list of purchase-application orders. getOrderList sends the caller's query map through
 * createNewApiStore(), and its observer shows the loading dialog at start and hides it on
 * completion.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IApplyPurchaseListContract
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO
import com.drarenex.mt_home.network.BaseObserver

class ApplyPurchaseListPresenter(mView: IApplyPurchaseListContract.View) : BasePresenter<IApplyPurchaseListContract.View>(), IApplyPurchaseListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getOrderList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getApplyPurchaseOrderList(map), object : BaseObserver<ComResponse<List<ApplyPurchaseMainDTO>>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            // The ComResponse envelope is unwrapped as in the detail presenter. On success the
            // List<ApplyPurchaseMainDTO> body goes to getOrderListSuccess, code "401" sends the
            // message to showRelogin, and a null envelope or any other failure goes to showError
            // with code 0.
            override fun onSuccess(data: ComResponse<List<ApplyPurchaseMainDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getOrderListSuccess(data.body)
                } else {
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
}
