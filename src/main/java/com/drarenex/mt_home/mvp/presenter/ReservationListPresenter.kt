/*
 * Loads the reservation list for the attached view and turns each outcome into one view call.
 * attachView runs in init, before any request can be made. getList registers the API call with
 * addDisposable, and its observer sends a successful body to getListSuccess, a "401" failure to
 * showRelogin, and anything else to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReservationListContract
import com.drarenex.mt_home.mvp.model.ReservationDTO
import com.drarenex.mt_home.network.BaseObserver

class ReservationListPresenter(mView: IReservationListContract.View) : BasePresenter<IReservationListContract.View>(), IReservationListContract.Presenter {
    init {
        this.attachView(mView)
    }

    override fun getList() {
        addDisposable(createNewApiStore().getReservationListByChecker(), object : BaseObserver<ComResponse<List<ReservationDTO>>?>(){
            override fun onSuccess(data: ComResponse<List<ReservationDTO>>?) {
                // A null response gets a fixed message with code 0 and never reaches the success
                // check.
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getListSuccess(data.body)
                } else {
                    // Only the exact string "401" leads to relogin, and the message must be
                    // non-null here because !! throws otherwise.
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
