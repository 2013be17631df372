/*
 * Fetches the instruction list through getInstructionList with the caller's map and reports the
 * result to the attached view. The load dialog is shown in toStart and dismissed in completed, and
 * init attaches the constructor's view.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInstructionListContract
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.network.BaseObserver

class InstructionListPresenter(mView: IInstructionListContract.View) :
    BasePresenter<IInstructionListContract.View>(), IInstructionListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getOrderList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInstructionList(map),
            object : BaseObserver<ComResponse<List<InstructionMainBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // A null response shows the fixed fallback message. A successful one hands the
                // view a fresh mutable copy of the body, or null when the body is null. A failure
                // with code "401" goes to showRelogin, and any other failure goes to showError
                // with code 0.
                override fun onSuccess(data: ComResponse<List<InstructionMainBean>>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getOrderListSuccess(data.body?.toMutableList())
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> {
                            baseView.showError(
                                0,
                                data.message!!
                            )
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
