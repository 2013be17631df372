/*
 * Loads an ExceedPlanMain order and submits two check actions on it, a section check and a manager
 * check, for the attached view. All three methods share one flow: a new API store builds the
 * request and addDisposable registers it with an observer. The load dialog spans toStart to
 * completed, and each reply is sorted into a null case, a failed case or a success that passes the
 * body to the matching view method. The two check methods both return a String body and differ
 * only in the endpoint and the success callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IExceedPlanCheckContract
import com.drarenex.mt_home.mvp.model.ExceedPlanMain
import com.drarenex.mt_home.network.BaseObserver

class ExceedPlanCheckPresenter(mView: IExceedPlanCheckContract.View) : BasePresenter<IExceedPlanCheckContract.View>(), IExceedPlanCheckContract.Presenter {

    /**
     * The view is attached at construction, so every observer below can reach it through baseView.
     */
    init {
        attachView(mView)
    }

    override fun getOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getExceedPlanById(map),
            object : BaseObserver<ComResponse<ExceedPlanMain>>(){

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<ExceedPlanMain>?) {
                    // A null reply is shown as code 0 with a fixed message; returning here keeps
                    // the checks below from reading a null.
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getOrderByIdSuccess(data.body)
                    }else{
                        // The code is a string, so only an exact "401" leads to showRelogin; a
                        // failed reply with code "400" shows its message with code 0.
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        }else {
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

    override fun doSectionCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doExceedPlanSectionCheck(map), object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // Whatever String body the server returns for a section check is passed on as
                    // is; this class keeps no record of it.
                    baseView.doSectionCheckSuccess(data.body)
                }else{
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    }else {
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

    override fun doManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doExceedPlanManagerCheck(map), object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doManagerCheckSuccess(data.body)
                }else{
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    }else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // A failure reported by the observer keeps its own code, while the server failures
            // above use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
