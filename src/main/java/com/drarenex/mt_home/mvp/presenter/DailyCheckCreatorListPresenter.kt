/*
 * Loads the list of daily checks and deletes a check, reporting each reply to the attached View.
 * Both requests go through createNewApiStore() and addDisposable with a BaseObserver. The observer
 * shows a loading dialog at start and hides it on completion. It then sorts the reply into
 * success, a "401" relogin, or showError with code 0 for a null or other failed reply.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IDailyCheckCreatorListContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean
import com.drarenex.mt_home.network.BaseObserver

class DailyCheckCreatorListPresenter : BasePresenter<IDailyCheckCreatorListContract.View>, IDailyCheckCreatorListContract.Presenter {

    /**
     * Attaching here sets up the baseView that both observers below report to.
     */
    constructor(mView: IDailyCheckCreatorListContract.View) : super() {
        attachView(mView)
    }

    /**
     * Uses the same getDailyCheckList endpoint as DailyCheckDirectorListPresenter but hands the
     * view a new mutable copy of the body. A null body stays null.
     */
    override fun getDailyCheckList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDailyCheckList(map), object : BaseObserver<ComResponse<List<DailyCheckDirectorBean>>>() {
            override fun onSuccess(data: ComResponse<List<DailyCheckDirectorBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getDailyCheckListSuccess(data.body?.toMutableList())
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

    /**
     * Sends map to deleteDailyCheck and passes the server's string body to
     * deleteDailyCheckSuccess.
     */
    override fun deleteDailyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteDailyCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.deleteDailyCheckSuccess(data.body)
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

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
