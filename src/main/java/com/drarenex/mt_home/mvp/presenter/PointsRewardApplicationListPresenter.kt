/*
 * Backs the points reward application list screen with two requests, getList and delete. Each
 * builds a fresh API store, registers its observer with addDisposable and handles the reply the
 * same way: success hands the body to the view, "401" asks for re-login with the server message,
 * and any other failure shows that message with code 0. The presenter keeps no state between
 * calls, and each request shows and dismisses the load dialog around itself.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationListContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 积分奖励申报 - 列表与删除
 */
class PointsRewardApplicationListPresenter(mView: IPointsRewardApplicationListContract.View) : BasePresenter<IPointsRewardApplicationListContract.View>(), IPointsRewardApplicationListContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * Sends the caller's filter map unchanged to getPointsRewardApplicationList and reports the
     * list body through getListSuccess.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().getPointsRewardApplicationList(map), object : BaseObserver<ComResponse<List<PointsRewardApplicationDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<List<PointsRewardApplicationDTO>>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getListSuccess(data.body)
                } else {
                    // The string code "401" is tested before the generic branch, so a rejected
                    // session shows the re-login prompt rather than an ordinary error message.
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
     * A delete reports success only through deleteSuccess with the server's string body; the list
     * is not reloaded here, so any refresh after deleting must be started from the view.
     */
    override fun delete(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().deletePointsRewardApplication(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.deleteSuccess(data.body)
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
