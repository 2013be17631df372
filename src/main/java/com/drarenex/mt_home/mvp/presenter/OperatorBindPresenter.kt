/*
 * Looks up an operator's details and binds the user to an operator, reporting each result to the
 * attached view. Both methods send a request from createNewApiStore through addDisposable with an
 * observer. That observer toggles the loading dialog in toStart and completed, and splits the
 * response into success, re-login or error. The two calls are independent; the code imposes no
 * order between them.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOperatorBindContract
import com.drarenex.mt_home.mvp.model.OperatorInfoDTO
import com.drarenex.mt_home.network.BaseObserver

class OperatorBindPresenter(mView: IOperatorBindContract.View) : BasePresenter<IOperatorBindContract.View>(),
    IOperatorBindContract.Presenter {
    init {
        this.attachView(mView)
    }

    /**
     * Calls the getMesOperatorInfoById endpoint. On success, the OperatorInfoDTO body goes to
     * getOperatorInfoSuccess unchanged.
     */
    override fun getOperatorInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getMesOperatorInfoById(map),
            object : BaseObserver<ComResponse<OperatorInfoDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<OperatorInfoDTO>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getOperatorInfoSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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
     * Uses mesOperatorBinding. A successful reply's String body is handed to userBindSuccess.
     * Errors delivered to onError keep their own code and message, instead of the fixed code 0
     * used for failed responses in onSuccess.
     */
    override fun userBind(map: Map<String, String>) {
        addDisposable(createNewApiStore().mesOperatorBinding(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.userBindSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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
