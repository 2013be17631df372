/*
 * Backs the manager's review of a vacation arrangement with two requests: one loads an arrangement
 * by the parameters in a map, and the other submits the manager's check. Both follow the same
 * pattern: a loading dialog while the request runs and the response body passed to a view callback
 * on success. A failed response with code "401" brings up a re-login prompt, and any other failure
 * becomes an error with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationArrangeCheckContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 经理审批假期安排
 */
class VacationArrangeCheckPresenter constructor(mView: IVacationArrangeCheckContract.View) :
    BasePresenter<IVacationArrangeCheckContract.View>(),
    IVacationArrangeCheckContract.Presenter {
    /**
     * Binds the view before any request can be made, since every callback below reaches it through
     * baseView.
     */
    init {
        attachView(mView)
    }

    override fun getInfoById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getVacationArrangeInfoById(map),
            object : BaseObserver<ComResponse<VacationArrangeMainDTO?>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // The body type is nullable, so getInfoByIdSuccess can receive null even when
                // success is true.
                override fun onSuccess(data: ComResponse<VacationArrangeMainDTO?>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getInfoByIdSuccess(data.body)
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
     * Submits the check with the given parameter map; the server's string body, which may be null,
     * is forwarded to doManageCheckSuccess.
     */
    override fun doManageCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doVacationArrangeManagerCheck(map),
            object : BaseObserver<ComResponse<String?>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String?>?) {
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

                // Failures raised outside a parsed response keep their own errCode, unlike
                // server-reported failures in onSuccess, which use 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
