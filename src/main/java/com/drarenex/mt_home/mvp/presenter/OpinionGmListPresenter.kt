/*
 * Fetches the OpinionBean list matching the caller's map and hands it to the attached view.
 * getOpinionListByGmId passes the request and an observer to addDisposable. The observer shows the
 * loading dialog in toStart, hides it in completed, and maps the response to a success, re-login
 * or error callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOpinionGmListContract
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.network.BaseObserver

class OpinionGmListPresenter(mView: IOpinionGmListContract.View) : BasePresenter<IOpinionGmListContract.View>(),
    IOpinionGmListContract.Presenter {

    init {
        this.attachView(mView)
    }

    override fun getOpinionListByGmId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getOpinionListByGmId(map),
            object : BaseObserver<ComResponse<List<OpinionBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<OpinionBean>>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getOpinionListByGmIdSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
                    }
                }

                // Errors from the observer arrive here with their own code, unlike the fixed 0
                // used for null or failed responses in onSuccess.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
