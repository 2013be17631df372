/*
 * Fetches the yield workshop list for the given parameters and reports the result to the attached
 * view. The observer maps a null or failed response to an error, code 401 to a relogin prompt, and
 * success to getListSuccess. A loading dialog is shown from start to completion.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IYieldWorkShopContract
import com.drarenex.mt_home.mvp.model.YieldWorkShopBean
import com.drarenex.mt_home.network.BaseObserver

class YieldWorkShopPresenter(mView: IYieldWorkShopContract.View) :
    BasePresenter<IYieldWorkShopContract.View>(),
    IYieldWorkShopContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getYieldList(map), object : BaseObserver<ComResponse<List<YieldWorkShopBean>>>() {
            override fun onSuccess(data: ComResponse<List<YieldWorkShopBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The body is copied into a new mutable list, and a null body stays null
                    // instead of becoming an empty list.
                    baseView.getListSuccess(data.body?.toMutableList())
                } else {
                    if (data.code == "401") {
                        // A missing message falls back to the fixed failure text, both here and in
                        // the error branch.
                        baseView.showRelogin(data.message ?: "获取数据失败")
                    } else {
                        baseView.showError(0, data.message ?: "获取数据失败")
                    }
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
