/*
 * Backs the screen where an overtime request is created. It can fetch the GM user list and the
 * workshop list, then submit a WorkOverTimeVM through createWorkOverTimeByGm. Each call goes to
 * the store from createNewApiStore and is registered with addDisposable. Replies are handled as in
 * the review presenter: the load dialog wraps the call, a null reply becomes error 0, "401"
 * becomes a relogin, and any other failure becomes error 0 with the server message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeGmContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeVM
import com.drarenex.mt_home.mvp.model.WorkShopDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * ****************************************************************<br>
 * 功能：加班申请<br>
 * ****************************************************************<br>
 */
class WorkOverTimeGmPresenter(mView:IWorkOverTimeGmContract.View): BasePresenter<IWorkOverTimeGmContract.View>(),
    IWorkOverTimeGmContract.Presenter {


    /**
     * Attaches the view at construction, so every callback below has a view to report to.
     */
    init {
        super.attachView(mView)
    }
    /**
     * Same request and reply handling as getGMUserInfo in WorkOverTimeCheckPresenter, against the
     * same getGMList endpoint.
     */
    override fun getGMUserInfo(map: Map<String, String>) {
        val observable = createNewApiStore().getGMList(map)
        addDisposable(observable, object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getGMUserInfoSuccess(data.body)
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
     * Fetches the workshops through getWorkShopList and passes the WorkShopDTO list body unchanged
     * to getWorkShopListSuccess.
     */
    override fun getWorkShopList(map: Map<String, String>) {
        val observable = createNewApiStore().getWorkShopList(map)
        addDisposable(observable, object : BaseObserver<ComResponse<List<WorkShopDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkShopDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getWorkShopListSuccess(data.body)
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
     * Posts the given WorkOverTimeVM object, not a map, to createWorkOverTimeByGm. The String
     * reply body goes to submitVacationSuccess.
     */
    override fun submitVacation(body: WorkOverTimeVM) {
        val observable = createNewApiStore().createWorkOverTimeByGm(body)
        addDisposable(observable, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            // A null reply stops here with error 0. submitVacationSuccess fires only when success
            // is set, so the view gets no success signal otherwise.
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.submitVacationSuccess(data.body)
                } else {
                    // A "401" failure asks the view to log in again instead of showing an error,
                    // for this submission as for the lookups.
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
