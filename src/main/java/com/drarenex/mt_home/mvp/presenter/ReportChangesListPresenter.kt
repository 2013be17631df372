/*
 * Loads report-changes records for a list screen. getList sends the caller's map as request
 * parameters and, on success, passes the returned list to getListSuccess. Errors are sorted as in
 * the other presenters: a null response or a failure shows an error with code 0, a "401" code
 * calls showRelogin, and errors from BaseObserver keep their own code.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReportChangesListContract
import com.drarenex.mt_home.mvp.model.ReportChangesDTO
import com.drarenex.mt_home.network.BaseObserver

class ReportChangesListPresenter(mView: IReportChangesListContract.View) :
        BasePresenter<IReportChangesListContract.View>(), IReportChangesListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getReportChangesList(map), object :
                BaseObserver<ComResponse<MutableList<ReportChangesDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<ReportChangesDTO>>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    // The body is handed over as returned. An empty list reaches getListSuccess
                    // like any other success, so the view handles the empty case itself.
                    baseView.getListSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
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
