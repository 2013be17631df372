/*
 * Fetches a list of orders for the request map and hands it to the view, with the same reply
 * handling as the check presenter. The call is wrapped in a loading dialog, null or failed replies
 * become error code 0, and code "401" becomes a re-login prompt.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInitialObjectListByApplyContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.network.BaseObserver

class InitialObjectListByApplyPresenter(mView: IInitialObjectListByApplyContract.View) : BasePresenter<IInitialObjectListByApplyContract.View>(),IInitialObjectListByApplyContract.Presenter{
    init {
        attachView(mView)
    }
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getInitialObjectOrderListByApplyId(map), object : BaseObserver<ComResponse<List<InitialObjectMainDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(response: ComResponse<List<InitialObjectMainDTO>>?) {
                if (response == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (response.success) {
                    // The body is a list of InitialObjectMainDTO passed on as it is. An empty list
                    // still counts as success and reaches getListSuccess.
                    baseView.getListSuccess(response.body)
                } else if (response.code == "401") {
                    baseView.showRelogin(response.message!!)
                } else {
                    baseView.showError(0, response.message!!)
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
