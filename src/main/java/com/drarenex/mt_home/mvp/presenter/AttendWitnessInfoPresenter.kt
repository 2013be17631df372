/*
 * Drives a screen that shows one attendance check order and records a witness on it, turning each
 * of two API calls into view updates. Each method passes its map unchanged to the API store and
 * hands the call, together with an observer, to addDisposable. The observer shows a loading dialog
 * in toStart and dismisses it only in completed. A reply goes one of three ways: its body to a
 * view success method, a "401" code to showRelogin, anything else to showError. The view is
 * attached in init, before any request method can run.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendWitnessInfoContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.network.BaseObserver

class AttendWitnessInfoPresenter(mView: IAttendWitnessInfoContract.View) : BasePresenter<IAttendWitnessInfoContract.View>(),
    IAttendWitnessInfoContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * Fetches one check order. The map goes to the API untouched, so every key the request needs
     * is set by the caller.
     */
    override fun getAttendCheckOrderById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getAttendCheckOrderById(
                map
            ), object : BaseObserver<ComResponse<AttendCheckOrderBean>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun onSuccess(data: ComResponse<AttendCheckOrderBean>?) {
                   // A null reply is reported like a failure, with code 0 and a fixed message, and
                   // nothing reaches the success method.
                   if (data==null){
                       baseView.showError(0,"获取数据失败")
                       return
                   }else{
                        if (data.success){
                            baseView.getAttendCheckOrderByIdSuccess(data.body)
                        }else{
                            // code is compared as a String, so only "401" triggers relogin; for
                            // example "500" falls through to showError with 0. message must be
                            // non-null on a failed reply, as !! asserts it.
                            if (data.code=="401"){
                                baseView.showRelogin(data.message!!)
                            }else{
                                baseView.showError(0,data.message!!)
                            }
                        }
                   }
                }
            })

    }

    /**
     * Sends the witness action; the String body of a successful reply goes to
     * witnessAttendCheckOrderSuccess as is.
     */
    override fun witnessAttendCheckOrder(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doWitnessCheck(
                map
            ), object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if(data==null){
                        baseView.showError(0,"获取数据失败")
                        return
                    }else{
                        if (data.success){
                            baseView.witnessAttendCheckOrderSuccess(data.body)
                        }else{
                            if (data.code=="401"){
                                baseView.showRelogin(data.message!!)
                            }else{
                                baseView.showError(0,data.message!!)
                            }
                        }
                    }
                }
            })

    }
}
