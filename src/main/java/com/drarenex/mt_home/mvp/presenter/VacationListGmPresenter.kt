/*
 * Feeds the checker-side vacation list screen from two endpoints: the full list for a checker and
 * a list filtered by conditions. Each method sends its map as request parameters and shows the
 * loading dialog while the request runs. Each delivers its result to a separate view callback, so
 * the screen can tell a plain load from a filtered one. Failures go to showRelogin for code "401"
 * and to showError otherwise.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationListGmContract
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.network.BaseObserver

class VacationListGmPresenter(mView: IVacationListGmContract.View): BasePresenter<IVacationListGmContract.View>(),IVacationListGmContract.Presenter{
    init {
        attachView(mView)
    }
    /**
     * This is the unfiltered load for a checker; its results go to getVacationListSuccess.
     */
    override fun getVacationList(map:Map<String,String>) {
        addDisposable(createNewApiStore().getVacationListByCheckerId(map), object : BaseObserver<ComResponse<List<VacationBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<VacationBean>>?) {
                if(data==null){
                    // A null parsed response shows a fixed failure message with code 0 and returns
                    // early.
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success) {
                    // The body list is copied into a new mutable list before it reaches the view,
                    // and a null body is passed as null. For example, a list of three records
                    // arrives as a new mutable list of three.
                    baseView.getVacationListSuccess(data.body?.toMutableList())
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

    /**
     * Handling matches getVacationList but uses getVacationListByCondition. Results go to
     * getVacationListByConditionSuccess, so the view can treat filtered results apart from the
     * plain list.
     */
    override fun getVacationListByCondition(map: Map<String, String>) {
        addDisposable(createNewApiStore().getVacationListByCondition(map), object : BaseObserver<ComResponse<List<VacationBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<VacationBean>>?) {
                if(data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success) {
                    // The body is copied into a mutable list here as well; a null body stays null.
                    baseView.getVacationListByConditionSuccess(data.body?.toMutableList())
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                // The transport error code is passed through as is, while server-side failures
                // above use 0.
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }


}
