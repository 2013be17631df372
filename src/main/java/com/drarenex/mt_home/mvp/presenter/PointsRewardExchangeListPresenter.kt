/*
 * Fetches and deletes PointsRewardExchangeDTO records for one view: getList calls
 * getPointsRewardExchangeList and delete calls deletePointsRewardExchange, and each hands its own
 * observer to addDisposable. Both observers follow the same pattern. The loading dialog is shown
 * in toStart and dismissed in completed, and a successful body goes to the view. Code "401"
 * becomes a relogin prompt, while other failures and a null reply are shown as errors with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeListContract
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.network.BaseObserver

class PointsRewardExchangeListPresenter(mView: IPointsRewardExchangeListContract.View) : BasePresenter<IPointsRewardExchangeListContract.View>(), IPointsRewardExchangeListContract.Presenter {


    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getPointsRewardExchangeList(map),
            object : BaseObserver<ComResponse<List<PointsRewardExchangeDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<PointsRewardExchangeDTO>>?) {
                    data?.let {
                        if (it.success) {
                            // The body is copied into a new mutable list for the view; a null body
                            // stays null through the safe call.
                            baseView.getListSuccess(it.body?.toMutableList())
                        } else {
                            if (it.code == "401") {
                                baseView.showRelogin(it.message!!)
                            } else {
                                baseView.showError(0, it.message!!)
                            }
                        }
                    } ?: run {
                        baseView.showError(0, "获取数据失败")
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
     * Sends the map as the delete request's parameters and passes the server's string body to
     * deleteSuccess; the list is not reloaded here.
     */
    override fun delete(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().deletePointsRewardExchange(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    data?.let {
                        if (it.success) {
                            baseView.deleteSuccess(it.body)
                        } else {
                            if (it.code == "401") {
                                baseView.showRelogin(it.message!!)
                            } else {
                                baseView.showError(0, it.message!!)
                            }
                        }
                    } ?: run {
                        // A null reply reuses the same fixed fallback message as getList, also
                        // with error code 0.
                        baseView.showError(0, "获取数据失败")
                    }
                }

                // Transport-level failures keep the observer's own error code, unlike the
                // server-side failures above, which report 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

}
