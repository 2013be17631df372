/*
 * Requests a list of InitialObjectMainDTO orders and hands the outcome to the attached view. The
 * init block attaches the view, so baseView is set before getOrderList can run. The caller's query
 * map goes unchanged to getInitialObjectOrderList. The BaseObserver registered through
 * addDisposable shows the loading dialog in toStart and dismisses it in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInitialObjectListContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.network.BaseObserver

class InitialObjectListPresenter(mView: IInitialObjectListContract.View) :
    BasePresenter<IInitialObjectListContract.View>(),
    IInitialObjectListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getOrderList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInitialObjectOrderList(map),
            object : BaseObserver<ComResponse<MutableList<InitialObjectMainDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<MutableList<InitialObjectMainDTO>>?) {
                    // A missing response is shown as error code 0 with a fixed message, and the
                    // early return keeps the branches below from running.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success!!) {
                        baseView.getOrderListSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

}
