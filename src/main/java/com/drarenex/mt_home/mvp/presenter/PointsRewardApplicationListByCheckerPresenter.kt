/*
 * Loads the points reward application list for the checker view. getList passes the caller's query
 * map unchanged to getPointsRewardApplicationListByChecker and turns the reply into view
 * callbacks. A successful body goes to getListSuccess, code "401" goes to showRelogin, and other
 * failures go to showError; the load dialog is shown in toStart and dismissed in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationListByCheckerContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 积分奖励申报 - 审核人列表
 */
class PointsRewardApplicationListByCheckerPresenter(mView: IPointsRewardApplicationListByCheckerContract.View) : BasePresenter<IPointsRewardApplicationListByCheckerContract.View>(), IPointsRewardApplicationListByCheckerContract.Presenter {

    /**
     * Attaching the constructor's view here, before any request method runs, gives every observer
     * callback a baseView to call.
     */
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().getPointsRewardApplicationListByChecker(map), object : BaseObserver<ComResponse<List<PointsRewardApplicationDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<List<PointsRewardApplicationDTO>>?) {
                // A null reply is reported with error code 0, the same code used for a server-side
                // failure below, so the view cannot tell these two cases apart by code alone.
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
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
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
