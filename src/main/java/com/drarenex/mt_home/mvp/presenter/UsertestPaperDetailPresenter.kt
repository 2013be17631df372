/*
 * Loads one test paper's details. getUserTestPaperDetail sends the caller's map to
 * getUserTestPagerById and registers a BaseObserver with addDisposable. The observer brackets the
 * request with the load dialog through toStart and completed. It forwards a
 * TrainUserTestPagerMainDTO on success, asks for re-login on code "401", and otherwise shows an
 * error with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IUsertestPaperDetailContract
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.network.BaseObserver

class UsertestPaperDetailPresenter(
    mView: IUsertestPaperDetailContract.View
) : BasePresenter<IUsertestPaperDetailContract.View>(), IUsertestPaperDetailContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * Which paper is loaded depends only on the map; the presenter adds no id of its own.
     */
    override fun getUserTestPaperDetail(map: Map<String, String>) {
        addDisposable(
            createNewApiStore()
                .getUserTestPagerById(
                    map
                ), object : BaseObserver<ComResponse<TrainUserTestPagerMainDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<TrainUserTestPagerMainDTO>?) {
                    if (data == null) {
                        baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                        return
                    }
                    when {
                        // body is passed as it is, so a successful response with no paper gives
                        // the view a null detail object.
                        data.success -> baseView.getUserTestPaperDetailSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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
