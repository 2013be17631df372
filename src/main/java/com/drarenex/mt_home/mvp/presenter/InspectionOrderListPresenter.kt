/*
 * Loads the InspectionOrderDTO list for one batch and reports it to the attached view. The view is
 * attached in init, so baseView is set before getListByBatch can be called. The caller's map goes
 * straight to getInspectionOrderInfoByBatch. The observer registered through addDisposable
 * brackets the request with showLoadDialog in toStart and dismissLoadDialog in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInspectionOrderListContract
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO
import com.drarenex.mt_home.network.BaseObserver

class InspectionOrderListPresenter(mView: IInspectionOrderListContract.View) :
    BasePresenter<IInspectionOrderListContract.View>(),
    IInspectionOrderListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getListByBatch(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInspectionOrderInfoByBatch(map
            ),
            object : BaseObserver<ComResponse<MutableList<InspectionOrderDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<MutableList<InspectionOrderDTO>>?) {
                    if (data==null){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data.success!!) {
                        // On success the body is passed as is, and may be null, to
                        // getListByBatchSuccess.
                        baseView.getListByBatchSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                // Errors raised through the observer keep their own errCode, while the
                // server-reported failures in onSuccess pass 0.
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
