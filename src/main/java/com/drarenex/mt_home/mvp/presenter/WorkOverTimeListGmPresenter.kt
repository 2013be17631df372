/*
 * Loads a list of overtime requests through getWorkOverTimeListByCheckerId using the caller's map,
 * and gives it to the view as a mutable list. Dialog, null, "401" and error handling match the
 * other presenters.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeListGmContract
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.network.BaseObserver

class WorkOverTimeListGmPresenter(mView:IWorkOverTimeListGmContract.View):BasePresenter<IWorkOverTimeListGmContract.View>(),
    IWorkOverTimeListGmContract.Presenter {
    init {
        super.attachView(mView)
    }

    /**
     * The presenter adds no paging or filter keys, so the map is sent exactly as given.
     */
    override fun getList(map: Map<String, String>) {
        val observable = createNewApiStore().getWorkOverTimeListByCheckerId(map)
        addDisposable(observable, object : BaseObserver<ComResponse<List<WorkOverTimeDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkOverTimeDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // toMutableList copies the body into a new list that the view may change,
                    // while a null body stays null through the safe call.
                    baseView.getListSuccess(data.body?.toMutableList())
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
