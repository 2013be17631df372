/*
 * Fetches a single InspectionOrderDTO by code and passes it to the attached view. The view is
 * attached in init, so baseView exists before getOrderInfoByCode is called. The payload is one
 * object rather than a list, but the flow is otherwise the same. The map goes to
 * getInspectionOrderInfoByCode, toStart opens the loading dialog and completed closes it.
 * onSuccess then picks one of three view callbacks.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInspectionOrderContract
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO
import com.drarenex.mt_home.network.BaseObserver

class InspectionOrderpresenter(mView: IInspectionOrderContract.View) :
    BasePresenter<IInspectionOrderContract.View>(),
    IInspectionOrderContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getOrderInfoByCode(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInspectionOrderInfoByCode(map
            ),
            object : BaseObserver<ComResponse<InspectionOrderDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<InspectionOrderDTO>?) {
                    // A null response reports code 0 with a fixed message and returns before the
                    // success check.
                    if (data==null){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data.success!!) {
                        // The body is forwarded without inspection, so the view must cope with a
                        // null order.
                        baseView.getOrderInfoByCodeSuccess(data.body)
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
