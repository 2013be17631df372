/*
 * Loads the details of a single overtime request. getModelById sends the caller's map to
 * getWorkOverTimeById and, when the reply's success flag is set, hands the WorkOverTimeDTO body to
 * getModelByIdSuccess. The load dialog is shown in toStart and dismissed in completed. Null
 * replies and other failures go to showError, and a "401" code goes to showRelogin.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeInfoContract
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * ****************************************************************<br>
 * 功能：加班申请详情<br>
 * ****************************************************************<br>
 */
class WorkOverTimeInfoPresenter(mView: IWorkOverTimeInfoContract.View) :
    BasePresenter<IWorkOverTimeInfoContract.View>(), IWorkOverTimeInfoContract.Presenter {

    /**
     * Registers the view before getModelById can be called.
     */
    init {
        super.attachView(mView)
    }

    override fun getModelById(map: Map<String, String>) {
        val observable = createNewApiStore().getWorkOverTimeById(map)
        addDisposable(observable, object : BaseObserver<ComResponse<WorkOverTimeDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            // A null reply gives error 0 with a fixed message, then returns before the success
            // check.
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

}
