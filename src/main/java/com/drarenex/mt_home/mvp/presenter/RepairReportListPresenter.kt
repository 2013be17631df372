/*
 * Backs the repair-request list screen with two requests, a list load and a delete, each sent
 * through createNewMTMesApiStore with an inline BaseObserver. Both show the loading dialog on
 * start and hide it on completion. Both route a response the same way: null gives a fixed error,
 * success passes the body to the view, code "401" asks for a new login, and anything else becomes
 * showError with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IRepairReportListContract
import com.drarenex.mt_home.mvp.model.RepairReportData
import com.drarenex.mt_home.network.BaseObserver

/**
 * 工作台-维修-申请维修列表
 */
class RepairReportListPresenter(mView: IRepairReportListContract.View) :
    BasePresenter<IRepairReportListContract.View>(), IRepairReportListContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The caller's map is the whole request, and list results reach the view only through
     * getListSuccess.
     */
    override fun getList(map:Map<String,String>) {
        addDisposable(createNewMTMesApiStore().getRepairReportListByUserId(map), object : BaseObserver<ComResponse<List<RepairReportData>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<RepairReportData>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getListSuccess(data.body)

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
     * Deletes using the map's parameters. The view is told through deleteByIdSuccess with the
     * string body, and this presenter does not reload the list itself.
     */
    override fun deleteById(map:Map<String,String>) {
        addDisposable(createNewMTMesApiStore().delRepairReport(map), object : BaseObserver<ComResponse<String>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.deleteByIdSuccess(data.body)

                    } else {
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Failures of the request itself keep their errCode here, while server-reported
            // failures above use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
