/*
 * Loads the repair record list with a single request through createNewMTMesApiStore and shows the
 * loading dialog from start to completion. A null response reports a fixed error, and a successful
 * one passes its body to getListSuccess. Code "401" triggers showRelogin, and any other failure is
 * shown with error code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IRepairReportRecordListContract
import com.drarenex.mt_home.mvp.model.RepairReportRecordData
import com.drarenex.mt_home.network.BaseObserver

/**
 * 工作台-维修-维修记录
 */
class RepairReportRecordListPresenter(mView: IRepairReportRecordListContract.View) :
    BasePresenter<IRepairReportRecordListContract.View>(), IRepairReportRecordListContract.Presenter {
    /**
     * The view is attached at construction, so getList can be called right after the presenter is
     * created.
     */
    init {
        attachView(mView)
    }

    override fun getList(map:Map<String,String>) {
        addDisposable(createNewMTMesApiStore().getRepairRecordList(map), object : BaseObserver<ComResponse<List<RepairReportRecordData>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<RepairReportRecordData>>?) {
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

            // Errors from the request itself keep their own errCode, unlike server failures, which
            // use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
