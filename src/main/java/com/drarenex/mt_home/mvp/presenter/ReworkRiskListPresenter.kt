/*
 * Loads the rework-risk order list for the attached view and passes the filter map straight to
 * getReworkRiskOrderList. The observer forwards a successful body to getOrderListSuccess. A failed
 * response with code "401" goes to showRelogin and everything else goes to showError.
 * showLoadDialog in toStart is paired with dismissLoadDialog in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReworkRiskListContract
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO
import com.drarenex.mt_home.network.BaseObserver

class ReworkRiskListPresenter(mView: IReworkRiskListContract.View) : BasePresenter<IReworkRiskListContract.View>(), IReworkRiskListContract.Presenter {
    init {
        this.attachView(mView)
    }

    override fun getOrderList(map: Map<String, String>) {
        // The body type is a nullable list, so getOrderListSuccess can receive null even from a
        // successful response.
        addDisposable(createNewApiStore().getReworkRiskOrderList(map), object : BaseObserver<ComResponse<List<ReworkRiskMainDTO>?>?>(){
            override fun onSuccess(data: ComResponse<List<ReworkRiskMainDTO>?>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getOrderListSuccess(data.body)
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
}
