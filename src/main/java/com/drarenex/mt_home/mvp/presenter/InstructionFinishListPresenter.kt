/*
 * Fetches the finished-instruction list through getInstructionFinishList and reports the outcome
 * to the attached view. The load dialog is shown in toStart and dismissed in completed, and init
 * attaches the view passed to the constructor.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInstructionFinishListContract
import com.drarenex.mt_home.mvp.model.InstructionFinishBean
import com.drarenex.mt_home.network.BaseObserver

class InstructionFinishListPresenter(mView: IInstructionFinishListContract.View) :
    BasePresenter<IInstructionFinishListContract.View>(), IInstructionFinishListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getOrderList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInstructionFinishList(map),
            object : BaseObserver<ComResponse<List<InstructionFinishBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<InstructionFinishBean>>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        // toMutableList gives the view a new mutable list built from the body. A
                        // null body passes null, and an empty body passes an empty list.
                        data.success -> baseView.getOrderListSuccess(data.body?.toMutableList())
                        // This branch is reached only when success is false. A failed response
                        // with code "401" asks for relogin, and any other code falls to showError
                        // with code 0.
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
