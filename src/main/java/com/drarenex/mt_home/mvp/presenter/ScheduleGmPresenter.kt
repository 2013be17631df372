/*
 * Fetches one schedule and submits a schedule check, turning each server reply into a view
 * callback. Each method hands an API call from createNewApiStore() to addDisposable with an
 * observer: toStart shows the loading dialog, completed dismisses it, and onSuccess sorts the
 * reply into a success, relogin or error callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleGmContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleGmPresenter(mView: IScheduleGmContract.View) : BasePresenter<IScheduleGmContract.View>(),
    IScheduleGmContract.Presenter {
    /**
     * Attaching in init means the view is in place before any request method can be called.
     */
    init {
        attachView(mView)
    }

    /**
     * The map is passed through unchanged as the request parameters.
     */
    override fun getScheduleById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduleById(map), object : BaseObserver<ComResponse<ScheduleMainBean>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ScheduleMainBean>?) {
                // A null reply is reported with code 0 and a fixed message, since there is no
                // server message to show.
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    baseView.getScheduleByIdSuccess(data.body)
                }else{
                    // The code is compared as a string, so "401" goes to the relogin prompt while
                    // any other failure, for example "500", goes to showError with code 0 and the
                    // server's message.
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Errors raised outside a parsed reply keep their own code, unlike server-side
            // failures, which always report 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Replies are sorted the same way as in getScheduleById; only the body type (String) and the
     * success callback differ.
     */
    override fun checkSchedule(map: Map<String, String>) {
        addDisposable(createNewApiStore().checkSchedule(map), object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    baseView.checkScheduleSuccess(data.body)
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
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
