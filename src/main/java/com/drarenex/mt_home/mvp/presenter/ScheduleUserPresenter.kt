/*
 * Drives the schedule-application screen: each public method starts one network request and turns
 * its outcome into calls on the attached view. All three requests share the same lifecycle: a
 * loading dialog is shown when the observer starts and dismissed when it completes. They also
 * share the same routing of results: a missing response, a successful body, a re-login prompt on
 * code "401", or a generic error. The view must be attached before any request, which the init
 * block ensures, and each subscription is handed to addDisposable from BasePresenter.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleUserContract
import com.drarenex.mt_home.mvp.model.ScheduleModelVM
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

//用户申请单的业务逻辑
class ScheduleUserPresenter constructor(mView: IScheduleUserContract.View) : BasePresenter<IScheduleUserContract.View>(),
    IScheduleUserContract.Presenter {
    /**
     * Attaches the view passed to the constructor, so baseView is already set when any request
     * callback runs.
     */
    init {
        attachView(mView )
    }

    /**
     * Sends the map as request parameters and, on success, hands data.body to the view as it is,
     * without checking it for null.
     */
    override fun getScheduleGMInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduleGMInfo(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                // A null response is reported with code 0 and a fixed message, which keeps it
                // apart from transport failures; those arrive in onError with their own code.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getScheduleGMInfoSuccess(data.body)
                } else {
                    // code is compared as text. A failed response with code "401" sends the user
                    // to log in again, while any other code, for example "500", becomes a generic
                    // error with code 0 and the server's message.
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

    override fun getWorkTimeList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWorkTimeList(map), object : BaseObserver<ComResponse<List<ScheduleTimeBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<List<ScheduleTimeBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getWorkTimeListSuccess(data.body)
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
     * 提交排班申请
     */
    override fun submitSchedule(scheduleVM: ScheduleModelVM) {
        // Posts the filled ScheduleModelVM itself as the request body rather than a parameter map,
        // and passes the returned string body to the view.
        addDisposable(createNewApiStore().createScheduleOrder(scheduleVM), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.submitScheduleSuccess(data.body)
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
