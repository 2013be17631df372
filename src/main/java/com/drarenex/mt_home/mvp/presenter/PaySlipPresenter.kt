/*
 * Loads pay slip data for one view: getPaySlipList passes the caller's query map to the API store
 * and subscribes an observer whose callbacks drive the view. The observer shows the loading dialog
 * in toStart, hides it in completed, and routes the result to getPaySlipListSuccess, showRelogin
 * or showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPaySlipContract
import com.drarenex.mt_home.mvp.model.PaySlipMainDTO
import com.drarenex.mt_home.network.BaseObserver

class PaySlipPresenter(mView: IPaySlipContract.View) : BasePresenter<IPaySlipContract.View>(),
    IPaySlipContract.Presenter {
    init {
        // The view is attached in the constructor, so it is in place before any request method on
        // this presenter can run.
        attachView(mView)
    }

    override fun getPaySlipList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getPaySlipList(map),
            object : BaseObserver<ComResponse<PaySlipMainDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<PaySlipMainDTO>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getPaySlipListSuccess(data.body)
                    } else {
                        // A failed response whose code is "401" goes to showRelogin instead of
                        // showError. Any other code, such as "500", shows the server message with
                        // error code 0.
                        if (data.code.equals("401")) {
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
