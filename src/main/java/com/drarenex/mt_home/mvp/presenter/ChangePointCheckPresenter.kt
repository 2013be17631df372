/*
 * Backs a change-point check screen: getById loads one change point and doCheck submits a check,
 * each through one request from createNewApiStore(). Both share the envelope handling used across
 * these presenters: a loading dialog around the call, the body to the matching success callback,
 * code "401" to showRelogin and other failures to showError with code 0. The two requests are
 * independent. The presenter does not keep the loaded item, so doCheck relies only on the map the
 * caller builds.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IChangePointCheckContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.network.BaseObserver

class ChangePointCheckPresenter (mView: IChangePointCheckContract.View)
: BasePresenter<IChangePointCheckContract.View>(), IChangePointCheckContract.Presenter {

    /**
     * Binds the view before any request, so the callbacks below have a target.
     */
    init {
        attachView(mView)
    }

    /**
     * Uses the same endpoint and handling as ChangePointApplyPresenter.getById, and only the view
     * contract differs.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getChangePointById(map),
            object : BaseObserver<ComResponse<ChangePointDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<ChangePointDTO>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getByIdSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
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

    /**
     * Posts the map to doChangePointCheck, and the String body of a successful reply goes to
     * doCheckSuccess unchanged.
     */
    override fun doCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doChangePointCheck(map),
            object : BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.doCheckSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                // Transport errors keep their own code rather than the 0 used for envelope
                // failures.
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
