/*
 * Fetches the entrust sample check list with the given query map and reports the result to the
 * attached view. The observer pairs showLoadDialog in toStart with dismissLoadDialog in completed.
 * It splits the response into a success list, a re-login prompt for code "401", or an error
 * message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEntrustSampleCheckListContract
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO
import com.drarenex.mt_home.network.BaseObserver

class EntrustSampleCheckListPresenter(mView: IEntrustSampleCheckListContract.View) : BasePresenter<IEntrustSampleCheckListContract.View>(), IEntrustSampleCheckListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEntrustSampleCheckList(map), object : BaseObserver<ComResponse<List<EntrustSampleCheckMainDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<EntrustSampleCheckMainDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The view gets a read-only List with null entries removed, not a mutable
                    // copy. A null body is passed on as null.
                    baseView.getListSuccess(data.body?.filterNotNull())
                } else {
                    // The literal is on the left, so a null code simply fails the comparison and
                    // falls through to showError.
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                        return
                    }
                    baseView.showError(0, data.message!!)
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
