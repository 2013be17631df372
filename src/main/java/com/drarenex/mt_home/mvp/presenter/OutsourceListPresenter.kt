/*
 * Loads the outsource check list. One request from createNewApiStore().getOutsourceCheckList goes
 * through addDisposable. A BaseObserver shows and dismisses the loading dialog and sends the
 * result to getListSuccess, to re-login on code "401", or to showError with code 0. The view is
 * attached in init, before the request.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOutsourceListContract
import com.drarenex.mt_home.mvp.model.OutsourceDTO
import com.drarenex.mt_home.network.BaseObserver

class OutsourceListPresenter(mView: IOutsourceListContract.View) : BasePresenter<IOutsourceListContract.View>(),
    IOutsourceListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        val response = createNewApiStore().getOutsourceCheckList(map)
        addDisposable(response, object : BaseObserver<ComResponse<List<OutsourceDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<OutsourceDTO>>?) {
                // A null response gets a fixed failure message with code 0.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The list body is passed on as received. Unlike OpinionUserListPresenter, it
                    // is not copied into a mutable list.
                    baseView.getListSuccess(data.body)
                } else {
                    // "401" is compared as a string. message must be non-null for any failure,
                    // because of !!.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Network errors keep their errCode.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
