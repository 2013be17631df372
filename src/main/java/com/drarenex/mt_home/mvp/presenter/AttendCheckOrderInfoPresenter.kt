/*
 * Fetches one attendance check order, using the parameters in the caller's map, and reports it to
 * an IAttendCheckOrderInfoContract.View. The observer given to addDisposable shows a loading
 * dialog in toStart and hides it in completed. It sends the body to getAttendCheckOrderByIdSuccess
 * only when success is true; otherwise code "401" goes to showRelogin and any other failure, or a
 * null response, goes to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderInfoContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.network.BaseObserver

class AttendCheckOrderInfoPresenter(mView: IAttendCheckOrderInfoContract.View) :
    BasePresenter<IAttendCheckOrderInfoContract.View>(),
    IAttendCheckOrderInfoContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getAttendCheckOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getAttendCheckOrderById(map),
            object : BaseObserver<ComResponse<AttendCheckOrderBean>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<AttendCheckOrderBean>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.getAttendCheckOrderByIdSuccess(data.body)
                        } else {
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
                                // Server-reported failures use code 0, while errors delivered
                                // through onError pass their own errCode on to the same showError
                                // method.
                                baseView.showError(0, data.message!!)
                            }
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
