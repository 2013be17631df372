/*
 * Backs a reservation review screen. getById loads one ReservationDTO and doCheck submits the
 * review, both through createNewApiStore with the caller's map as parameters. Each request goes to
 * addDisposable with an observer that shows the loading dialog in toStart and dismisses it in
 * completed. Both methods sort responses the same way: null gives a fixed error with code 0, a
 * "401" code asks the view to log in again, other failures show the server message, and success
 * goes to getByIdSuccess or doCheckSuccess.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReservationCheckContract
import com.drarenex.mt_home.mvp.model.ReservationDTO
import com.drarenex.mt_home.network.BaseObserver

class ReservationCheckPresenter(mView: IReservationCheckContract.View) :
        BasePresenter<IReservationCheckContract.View>(), IReservationCheckContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getReservationById(map), object :
                BaseObserver<ComResponse<ReservationDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ReservationDTO>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.getByIdSuccess(data.body)
                } else {
                    // The code is matched as the string "401". Any other failure code falls
                    // through to showError with code 0.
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

    /**
     * Submits the reservation review. The String body of a successful response is passed to
     * doCheckSuccess, the callback specific to this contract.
     */
    override fun doCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReservationCheck(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.doCheckSuccess(data.body)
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
