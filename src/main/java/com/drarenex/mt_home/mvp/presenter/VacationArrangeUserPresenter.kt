/*
 * Backs a screen that loads one vacation arrangement, deletes one of its sub-entries and submits a
 * new arrangement. Each of the three methods sends one request through createNewApiStore() and
 * registers it with addDisposable alongside an anonymous BaseObserver. The observers share one
 * pattern: toStart and completed bracket the call with the loading dialog, onError passes the
 * transport code through, and onSuccess maps the ComResponse to one view callback. Only doSubmit
 * takes a VacationArrangeVM object; the other two methods take string maps of request parameters.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationArrangeUserContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.model.VacationArrangeVM
import com.drarenex.mt_home.network.BaseObserver

class VacationArrangeUserPresenter(mView: IVacationArrangeUserContract.View):
    BasePresenter<IVacationArrangeUserContract.View>(),
    IVacationArrangeUserContract.Presenter {

    /**
     * Runs at construction so the view is attached before getInfoById, deleteSubById or doSubmit
     * can report to it.
     */
    init {
        attachView(mView)
    }


    override fun getInfoById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getVacationArrangeInfoById(map),
            object : BaseObserver<ComResponse<VacationArrangeMainDTO>>() {
                override fun onSuccess(data: ComResponse<VacationArrangeMainDTO>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The DTO body is forwarded as is, so a null body on a successful
                            // response reaches the view unchanged.
                            baseView.getInfoByIdSuccess(data.body)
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
                    // Errors raised outside the ComResponse keep their own code, unlike the
                    // response-level failures above, which pass 0.
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    override fun deleteSubById(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteVacationArrangeSubById(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // Success passes the String body through to deleteSubByIdSuccess
                            // without inspecting it.
                            baseView.deleteSubByIdSuccess(data.body)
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

    /**
     * Unlike the other requests, the payload is a VacationArrangeVM object passed straight to
     * createVacationArrange rather than a parameter map.
     */
    override fun doSubmit(map: VacationArrangeVM) {
        addDisposable(createNewApiStore().createVacationArrange(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doSubmitSuccess(data.body)
                        } else {
                            // Example: success false with code "401" calls showRelogin with the
                            // server message, while success false with code "403" calls
                            // showError(0, message).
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
                    // Pairs with showLoadDialog in toStart, so the dialog opened for a submit is
                    // closed on completion.
                    baseView.dismissLoadDialog()
                }
            })
    }


}
