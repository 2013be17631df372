/*
 * Fetches a list of DailyCheckDirectorMan entries from getDailyCheckDirectorList and passes it to
 * the attached View. The loading dialog is shown at start and hidden on completion. A "401" code
 * goes to showRelogin, and a null or other failed reply goes to showError with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IDailyCheckDirectorSelectContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan
import com.drarenex.mt_home.network.BaseObserver

class DailyCheckDirectorSelectPresenter : BasePresenter<IDailyCheckDirectorSelectContract.View>, IDailyCheckDirectorSelectContract.Presenter {

    constructor(mView: IDailyCheckDirectorSelectContract.View) : super() {
        attachView(mView)
    }

    /**
     * map holds the request parameters sent unchanged to getDailyCheckDirectorList.
     */
    override fun getDirectorList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDailyCheckDirectorList(map), object : BaseObserver<ComResponse<List<DailyCheckDirectorMan>>>() {
            override fun onSuccess(data: ComResponse<List<DailyCheckDirectorMan>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The body goes to the view as returned, with no copy made.
                    baseView.getDirectorListSuccess(data.body)
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            // Observer-level errors keep their own errCode, unlike the server failures above.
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
