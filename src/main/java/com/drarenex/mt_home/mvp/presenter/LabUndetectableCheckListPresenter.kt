/*
 * Fetches the undetectable-check list through getUndetectableCheckList and sends the result to the
 * view attached in init. The request is wrapped in the load dialog, which toStart shows and
 * completed dismisses.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ILabUndetectableCheckListContract
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO
import com.drarenex.mt_home.network.BaseObserver

class LabUndetectableCheckListPresenter(mView: ILabUndetectableCheckListContract.View) :
    BasePresenter<ILabUndetectableCheckListContract.View>(), ILabUndetectableCheckListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getUndetectableCheckList(map),
            object : BaseObserver<ComResponse<List<LabUndetectableCheckDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // Branches are tested top to bottom: null response, then success, then code "401",
                // then everything else. So with success false and code "403" the view gets
                // showError(0, message), while a successful response with an empty body gets an
                // empty mutable list in getListSuccess.
                override fun onSuccess(data: ComResponse<List<LabUndetectableCheckDTO>>?) {
                    when {
                        null == data -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getListSuccess(data.body?.toMutableList())
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> {
                            baseView.showError(
                                0,
                                data.message!!
                            )
                        }
                    }
                }

                // onError passes its own errCode and message through, whereas every failure routed
                // by onSuccess reports code 0.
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
