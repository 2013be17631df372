/*
 * Loads the performance list for one view: getList sends the query map to the performance endpoint
 * and subscribes an observer. The observer shows the loading dialog on start and hides it on
 * completion. It passes the list on success, or a relogin or error message on failure.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPerformanceContract
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean
import com.drarenex.mt_home.network.BaseObserver

class PerformancePresenter(mView: IPerformanceContract.View)
    : BasePresenter<IPerformanceContract.View>(), IPerformanceContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getPerformanceList(map),
            object : BaseObserver<ComResponse<List<AttendanceStatesBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<AttendanceStatesBean>>?) {
                    if (null == data) {
                        // A null response is reported with code 0 and a fixed message before
                        // success is read.
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // The body is copied into a new mutable list, so a body of three beans
                        // reaches the view as a three-item MutableList. A null body stays null.
                        baseView.getListSuccess(data.body?.toMutableList())
                    } else {
                        if (data.code.equals("401")) {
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

            }
        )
    }
}
