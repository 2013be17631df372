/*
 * Runs four separate requests for an IAttendCheckOrderUserContract.View: a Boolean from
 * getAttendCheckDutyPower, two UserBean lists from getGMList and getWitnessManList, and the
 * submission of the order itself. Each call sends the caller's map through createNewApiStore() and
 * addDisposable, with an observer that shows the loading dialog in toStart and hides it in
 * completed. The presenter keeps no state between calls, so any order among them, such as loading
 * the lists before submitting, is up to the view. Successful bodies go to the matching Success
 * method, "401" failures go to showRelogin, and other failures, including a null response, go to
 * showError with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderUserContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class AttendCheckOrderUserPresenter(mView: IAttendCheckOrderUserContract.View) :
    BasePresenter<IAttendCheckOrderUserContract.View>(),
    IAttendCheckOrderUserContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getDutyPower(map: Map<String, String>) {
        addDisposable(createNewApiStore().getAttendCheckDutyPower(map),
            object : BaseObserver<ComResponse<Boolean>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<Boolean>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The Boolean body is passed straight through, so any default for a
                            // missing value is left to the view.
                            baseView.getDutyPowerSuccess(data.body)
                        } else {
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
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

    override fun getGMUserInfo(map: Map<String, String>) {
        // getGMUserInfo calls the getGMList endpoint and, like getWitnessManList below, hands its
        // view a converted copy of the returned list.
        addDisposable(createNewApiStore().getGMList(map),
            object : BaseObserver<ComResponse<List<UserBean>>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The safe call keeps a missing body as null; otherwise the view gets
                            // a new mutable copy, so three users in gives a three-item MutableList
                            // out.
                            baseView.getGMUserInfoSuccess(data.body?.toMutableList())
                        } else {
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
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

    override fun getWitnessManList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWitnessManList(map),
            object : BaseObserver<ComResponse<List<UserBean>>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.getWitnessManListSuccess(data.body?.toMutableList())
                        } else {
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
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

    /**
     * Callers must put a "checkTime" entry in map. It is read with !! only in the success branch,
     * after the server has accepted the order, so a missing key throws at that point rather than
     * before the request is sent.
     */
    override fun submitAttendCheckOrder(map: Map<String, String>) {
        addDisposable(createNewApiStore().submitAttendCheckOrder(map),
            object : BaseObserver<ComResponse<String>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The String body is forwarded unchanged to the view, with the time it
                            // accepted.
                            baseView.submitAttendCheckOrderSuccess(data.body, map["checkTime"]!!)
                        } else {
                            // As in the other handlers, code is matched as the string "401", and a
                            // failed response is expected to carry a non-null message for the !!
                            // assertion.
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                // Errors delivered here keep their errCode, unlike the fixed 0 used above for
                // server-reported failures.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
