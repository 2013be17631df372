/*
 * Loads one initial-object check order and updates its state for a detail screen. getOrderById and
 * updateState each forward their map to a different createNewApiStore call and register an
 * observer through addDisposable. Both observers show a loading dialog on start, dispatch on the
 * success flag and code of the response, and dismiss the dialog on completion. updateState does
 * not reload the order itself, so showing the new state needs a separate getOrderById call.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInitialObjectCheckByApplyContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * @Description: 详情
 */
class InitialObjectCheckByApplyPresenter(
        mView: IInitialObjectCheckByApplyContract.View
) : BasePresenter<IInitialObjectCheckByApplyContract.View>(),
        IInitialObjectCheckByApplyContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The map goes unchanged to getInitialObjectOrderById; the view gets the InitialObjectMainDTO
     * from the response body.
     */
    override fun getOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getInitialObjectOrderById(map), object : BaseObserver<ComResponse<InitialObjectMainDTO>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<InitialObjectMainDTO>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The body is handed over without a null check, so the view receives it
                    // exactly as the response carries it.
                    baseView.getOrderByIdSuccess(data.body)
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
     * The map goes unchanged to updateInitialObjectOrderState, and the String body of a successful
     * reply is passed to updateStateSuccess without a null check.
     */
    override fun updateState(map: Map<String, String>) {
        addDisposable(createNewApiStore().updateInitialObjectOrderState(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.updateStateSuccess(data.body)
                } else {
                    // Only the exact string "401" triggers showRelogin with the server message;
                    // any other unsuccessful reply is shown as an error with code 0.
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
