/*
 * Loads the daily-check list through getDailyCheckList and reports the reply to one attached View.
 * The loading dialog is shown at start and hidden on completion. A successful body is passed on as
 * returned, a "401" code leads to showRelogin, and a null or other failed reply goes to showError
 * with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IDailyCheckDirectorListContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean
import com.drarenex.mt_home.network.BaseObserver

class DailyCheckDirectorListPresenter : BasePresenter<IDailyCheckDirectorListContract.View>, IDailyCheckDirectorListContract.Presenter {

    constructor(mView: IDailyCheckDirectorListContract.View) : super() {
        attachView(mView)
    }

    override fun getDailyCheckList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDailyCheckList(map), object : BaseObserver<ComResponse<List<DailyCheckDirectorBean>>>() {
            override fun onSuccess(data: ComResponse<List<DailyCheckDirectorBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The body is handed over as returned, without the mutable copy that
                    // DailyCheckCreatorListPresenter makes from this same endpoint.
                    baseView.getDailyCheckListSuccess(data.body)
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            // Observer-level errors keep their own errCode, while the server failures above always
            // use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
