/*
 * Drives the self-service schedule screen: each of its four public methods sends one request
 * through createNewApiStore and binds an anonymous BaseObserver that reports back to the attached
 * view. Every observer has the same shape. toStart shows the loading dialog and completed hides
 * it. onSuccess sorts the ComResponse into a success callback, a relogin prompt for code "401", or
 * an error, and onError forwards the transport error code and message. The view is attached once
 * in init, so baseView is set before any request method can run.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleUserSelfContract
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfMainVM
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleUserSelfPresenter(mView: IScheduleUserSelfContract.View) :
    BasePresenter<IScheduleUserSelfContract.View>(), IScheduleUserSelfContract.Presenter {
    /**
     * Attaching in init means callers only need to construct the presenter; no separate attach
     * call has to come before the requests.
     */
    init {
        attachView(mView)
    }

    /**
     * Sends the edited schedule and, on success, passes the server's String body to the view
     * unchanged, which may be null.
     */
    override fun saveScheduleByUserSelf(vm: ScheduleUserSelfMainVM) {
        addDisposable(createNewApiStore().saveScheduleByUserSelf(vm), object :
            BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                // A null response is reported with code 0 and a fixed message, the same code used
                // for server-reported failures below, so the view cannot tell these cases apart by
                // code.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.saveScheduleByUserSelfSuccess(data.body)
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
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

    override fun getScheduleByUserSelf(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduleByUserSelf(map), object :
            BaseObserver<ComResponse<List<ScheduleTimeBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<ScheduleTimeBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    // toMutableList gives the view its own mutable copy of the list; a null body
                    // reaches the view as null rather than as an empty list.
                    data.success -> baseView.getScheduleByUserSelfSuccess(data.body?.toMutableList())
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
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
     * Same flow as getScheduleByUserSelf against a different endpoint, with the list delivered to
     * getWorkTimeListSuccess.
     */
    override fun getWorkTimeList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWorkTimeList(map), object :
            BaseObserver<ComResponse<List<ScheduleTimeBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<ScheduleTimeBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getWorkTimeListSuccess(data.body?.toMutableList())
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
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
     * The public name differs from the endpoint: this calls getGMList and delivers the resulting
     * UserBean list to getGMUserInfoSuccess.
     */
    override fun getGMUserInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getGMList(map), object :
            BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getGMUserInfoSuccess(data.body?.toMutableList())
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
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
