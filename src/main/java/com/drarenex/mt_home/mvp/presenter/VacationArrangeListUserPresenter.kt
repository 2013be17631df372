/*
 * Drives a list screen's two server calls: fetching the arrangements for one user and deleting one
 * by id. Each method hands an observable from createNewApiStore() to addDisposable together with
 * an anonymous BaseObserver, whose callbacks report back only through baseView. toStart shows a
 * loading dialog and completed dismisses it, while onSuccess sorts each ComResponse into a success
 * callback, a re-login prompt or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationArrangeListUserContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.network.BaseObserver

class VacationArrangeListUserPresenter(mView: IVacationArrangeListUserContract.View):
    BasePresenter<IVacationArrangeListUserContract.View>(),
    IVacationArrangeListUserContract.Presenter {

    /**
     * Attaches the constructor's view at construction, so it is registered before any request
     * method can run.
     */
    init {
        attachView(mView)
    }

    override fun getListByUserId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getVacationArrangeListByUserId(map),
            object : BaseObserver<ComResponse<List<VacationArrangeMainDTO>>>() {
                override fun onSuccess(data: ComResponse<List<VacationArrangeMainDTO>>?) {
                    // A null response has nothing to forward, so it is reported with error code 0
                    // and a fixed message.
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The body is copied into a new mutable list for the view; a null body
                            // stays null through the safe call.
                            baseView.getListByUserIdSuccess(data.body?.toMutableList())
                        } else {
                            // The literal sits on the left, so a null code compares false instead
                            // of throwing. Code "401" prompts re-login, and any other code, such
                            // as "500", shows the server message with code 0.
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    override fun deleteById(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteVacationArrangeById(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // Success hands the String body, which may be null, to
                            // deleteByIdSuccess; the failure branches match getListByUserId.
                            baseView.deleteByIdSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
