/*
 * Drives an overtime-request review screen. Each of its six request methods sends the caller's
 * string map to one endpoint of the store from createNewApiStore, then passes the observable and
 * an anonymous BaseObserver to addDisposable. Every observer shows the load dialog in toStart and
 * dismisses it in completed. It sorts the reply into one of four cases: a null reply, a reply with
 * success set, a failed reply whose code is the string "401", or any other failure. The presenter
 * keeps no fields of its own, and the view passed to the constructor receives every result.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeCheckContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * ****************************************************************<br>
 * 功能：加班申请审核<br>
 * ****************************************************************<br>
 */
class WorkOverTimeCheckPresenter(mView: IWorkOverTimeCheckContract.View) :
    BasePresenter<IWorkOverTimeCheckContract.View>(), IWorkOverTimeCheckContract.Presenter {
    /**
     * Attaches the constructor's view during construction, so it is in place before any request
     * method can be called.
     */
    init {
        super.attachView(mView)
    }

    /**
     * Fetches a list of UserBean through getGMList. On success, the reply body goes to
     * getGMUserInfoSuccess as it is, with no check of its contents.
     */
    override fun getGMUserInfo(map: Map<String, String>) {
        val observable = createNewApiStore().getGMList(map)
        addDisposable(observable, object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            // A null reply is reported as error 0 with a fixed message, and the method returns so
            // getGMUserInfoSuccess is not called.
            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getGMUserInfoSuccess(data.body)
                } else {
                    // The code is compared as a string. A failed reply with code "401" goes to
                    // showRelogin with the server message, while a code of, say, "500" goes to
                    // showError with error 0 and the same message.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Failures raised through BaseObserver keep their own errCode, unlike the
            // server-reported failures above, which are always shown as 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Loads one WorkOverTimeDTO through getWorkOverTimeById, with the same reply handling as
     * getGMUserInfo. The presenter adds no keys, so the request id is whatever the caller put in
     * the map.
     */
    override fun getModelById(map: Map<String, String>) {
        val observable = createNewApiStore().getWorkOverTimeById(map)
        addDisposable(observable, object : BaseObserver<ComResponse<WorkOverTimeDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<WorkOverTimeDTO>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getModelByIdSuccess(data.body)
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

    /**
     * Sends a review decision through doWorkOverTimeSectionCheck and hands the String reply body
     * to doSectionCheckSuccess. The four review methods from here on differ only in endpoint and
     * success callback, so a change to reply handling must be repeated in each.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        val observable = createNewApiStore().doWorkOverTimeSectionCheck(map)
        addDisposable(observable, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doSectionCheckSuccess(data.body)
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

    /**
     * Same flow as doSectionCheck, posted to doWorkOverTimeWorkShopManagerCheck and reported
     * through doWorkShopManagerCheckSuccess.
     */
    override fun doWorkShopManagerCheck(map: Map<String, String>) {
        val observable = createNewApiStore().doWorkOverTimeWorkShopManagerCheck(map)
        addDisposable(observable, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doWorkShopManagerCheckSuccess(data.body)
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

    /**
     * Same flow, posted to doWorkOverTimeManagerCheck and reported through doManageCheckSuccess.
     */
    override fun doManageCheck(map: Map<String, String>) {
        val observable = createNewApiStore().doWorkOverTimeManagerCheck(map)
        addDisposable(observable, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doManageCheckSuccess(data.body)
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

    /**
     * Same flow, posted to doWorkOverTimePresidentCheck and reported through
     * doPresidentCheckSuccess. Nothing in this presenter enforces an order among the review calls.
     */
    override fun doPresidentCheck(map: Map<String, String>) {
        val observable = createNewApiStore().doWorkOverTimePresidentCheck(map)
        addDisposable(observable, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doPresidentCheckSuccess(data.body)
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
