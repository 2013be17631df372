/*
 * Sends daily check requests for a view and routes each reply back to it. The constructor attaches
 * the view, and each method hands an API call and an observer to addDisposable from BasePresenter.
 * Each observer shows a loading dialog in toStart and hides it in completed. It sorts the reply
 * into one of these outcomes: a null reply and a failed non-401 reply both call showError with
 * code 0, a 401 reply calls showRelogin, and a success passes body to the view's matching success
 * callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IDailyCheckInfoContract
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean
import com.drarenex.mt_home.network.BaseObserver

class DailyCheckInfoPresenter(mView:IDailyCheckInfoContract.View):BasePresenter<IDailyCheckInfoContract.View>(), IDailyCheckInfoContract.Presenter {

    init {
        // Attaching in init sets baseView before any request method can run, and every callback
        // below reads baseView.
        attachView(mView)
    }

    override fun getDailyCheckInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDailyCheckById(map),object : BaseObserver<ComResponse<DailyCheckMainBean>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<DailyCheckMainBean>?) {
                // With no reply object there is no server message, so a fixed message with code 0
                // is shown instead.
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.getDailyCheckInfoSuccess(data.body)
                }else{
                    // "401" means the session is no longer valid
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                // Transport-level failures keep their own error code, unlike the server-side
                // failures above, which always report code 0.
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    override fun readDailyCheck(map: Map<String, String>) {
        // Same flow as getDailyCheckInfo, but the reply body is a String and goes to
        // readDailyCheckSuccess.
        addDisposable(createNewApiStore().readDaliyCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.readDailyCheckSuccess(data.body)
                }else{
                    // "401" means the session is no longer valid
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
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
