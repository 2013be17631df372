/*
 * Drives the points reward exchange check screen. getById loads one exchange record, and
 * doSectionCheck posts to doPointsRewardExchangeSectionCheck; both forward the caller's map
 * unchanged. Each request has its own observer, which shows the load dialog in toStart, dismisses
 * it in completed and routes a successful reply to a separate view callback, getByIdSuccess or
 * doCheckSuccess. The presenter stores nothing between calls, so whatever doSectionCheck sends
 * comes only from the map it is given.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeCheckContract
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 积分奖励兑换 - 审核
 */
class PointsRewardExchangeCheckPresenter(mView: IPointsRewardExchangeCheckContract.View) : BasePresenter<IPointsRewardExchangeCheckContract.View>(), IPointsRewardExchangeCheckContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * Uses the same getPointsRewardExchangeById endpoint and reply handling as
     * PointsRewardExchangeEditPresenter.getById, handing the record body to getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().getPointsRewardExchangeById(map), object : BaseObserver<ComResponse<PointsRewardExchangeDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<PointsRewardExchangeDTO>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getByIdSuccess(data.body)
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
     * A successful check passes the server's string body to doCheckSuccess; a "401" code or any
     * other failure is handled exactly as in getById.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().doPointsRewardExchangeSectionCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheckSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }
            // Errors reported here keep BaseObserver's errCode, while failures reported by the
            // server in onSuccess use code 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
