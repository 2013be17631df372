/*
 * Loads one ScheduleYWClassMainDTO record by a query map and submits a check through
 * checkYWClassMain. getById and doCheck are independent requests, and each passes its api
 * observable to addDisposable with a BaseObserver. That observer shows the loading dialog in
 * toStart and hides it in completed. It sorts replies into success, code 401 sent to showRelogin,
 * or another failure shown with code 0, and the view is the only shared state.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleCheckContract
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO
import com.drarenex.mt_home.network.BaseObserver

class ScheduleCheckPresenter(mView: IScheduleCheckContract.View) :
    BasePresenter<IScheduleCheckContract.View>(), IScheduleCheckContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getById(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        val observable = apiStore.getYWClassMainById(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<ScheduleYWClassMainDTO?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<ScheduleYWClassMainDTO?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // The record body goes to the view as it is, so getByIdSuccess may receive
                        // null.
                        baseView.getByIdSuccess(data.body)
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

    /**
     * doCheck does not depend on getById having run; whatever the check needs, such as a record
     * id, must already be in the map.
     */
    override fun doCheck(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        val observable = apiStore.checkYWClassMain(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<String?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.doCheckSuccess(data.body)
                    } else if (data.code == "401") {
                        // Because success is tested first, this branch is reached only by failed
                        // replies whose code equals the string "401".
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
