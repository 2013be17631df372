/*
 * Fetches a list of OpinionGMInfoBean entries using the caller's map and delivers it to the
 * attached view. The request and an observer go to addDisposable. The observer shows the loading
 * dialog on start, hides it on completion, and routes the response to success, re-login or error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOpinionGMSelectContract
import com.drarenex.mt_home.mvp.model.OpinionGMInfoBean
import com.drarenex.mt_home.network.BaseObserver

class OpinionGMSelectPresenter(mView: IOpinionGMSelectContract.View) : BasePresenter<IOpinionGMSelectContract.View>(),
    IOpinionGMSelectContract.Presenter {
    init {
        this.attachView(mView)
    }

    override fun getOpinionGmList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getOpinionGmList(map),
            object : BaseObserver<ComResponse<List<OpinionGMInfoBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<OpinionGMInfoBean>>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        // Unlike the success branches in the other presenters, the body here is
                        // forced with !!, so a successful response must carry a non-null list.
                        data.success -> baseView.getOpinionGmList(data.body!!)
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
