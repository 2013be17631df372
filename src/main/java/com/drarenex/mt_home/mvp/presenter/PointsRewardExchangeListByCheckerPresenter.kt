/*
 * Fetches a list of PointsRewardExchangeDTO records through getPointsRewardExchangeListByChecker
 * and reports the outcome to the attached view. getList passes the request and an observer to
 * addDisposable. The observer shows a loading dialog in toStart and dismisses it in completed. It
 * turns the ComResponse into a success, relogin or error call on the view.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeListByCheckerContract
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.network.BaseObserver

class PointsRewardExchangeListByCheckerPresenter(mView: IPointsRewardExchangeListByCheckerContract.View) : BasePresenter<IPointsRewardExchangeListByCheckerContract.View>(), IPointsRewardExchangeListByCheckerContract.Presenter {


    init {
        attachView(mView)
    }

    /**
     * The query map goes to the API unchanged; no keys are added or checked here.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getPointsRewardExchangeListByChecker(map),
            object : BaseObserver<ComResponse<List<PointsRewardExchangeDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<PointsRewardExchangeDTO>>?) {
                    data?.let {
                        if (it.success) {
                            baseView.getListSuccess(
                                it.body
                            )
                        } else {
                            // Failed replies are split on the code string: "401" asks the view to
                            // log in again, and any other code shows the server message with error
                            // code 0.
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

}
