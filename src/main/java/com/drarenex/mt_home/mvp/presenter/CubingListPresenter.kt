/*
 * Loads the cubing contact list for the attached view, with map as the query parameters. getList
 * registers its API call and an observer through addDisposable. The observer opens the loading
 * dialog in toStart and closes it in completed, and in between it sends the ComResponse to
 * getListSuccess, showRelogin or showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ICubingListContract
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 列表
 *
 */
class CubingListPresenter(mView: ICubingListContract.View) :
    BasePresenter<ICubingListContract.View>(), ICubingListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getCubingContactList(map),
            object : BaseObserver<ComResponse<List<CubingContactMainDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<CubingContactMainDTO>>?) {
                    // A null response reports code 0 with a fixed fetch-failure message and skips
                    // the list callback.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getListSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }

                }

                // Errors raised by the observer keep their own errCode, while the server-side
                // failures above use 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)

                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }

            })
    }


}
