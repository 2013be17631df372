/*
 * Loads one attendance check order and submits a check on it, reporting both to an
 * IAttendCheckOrderGMContract.View. Each method passes a request from createNewApiStore(), built
 * from the caller's map, to addDisposable together with an anonymous BaseObserver. That observer
 * shows the loading dialog in toStart, routes the response in onSuccess and hides the dialog in
 * completed. A successful body goes to the Success method named for the request, code "401" goes
 * to showRelogin, and any other failure, including a null response, goes to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderGMContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.network.BaseObserver

class AttendCheckOrderGMPresenter(mView: IAttendCheckOrderGMContract.View) :
    BasePresenter<IAttendCheckOrderGMContract.View>(),
    IAttendCheckOrderGMContract.Presenter {

    /**
     * The view is attached in the constructor, so it is registered before either request method
     * can be called.
     */
    init {
        attachView(mView)
    }

    override fun getAttendCheckOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getAttendCheckOrderById(map),
            object : BaseObserver<ComResponse<AttendCheckOrderBean>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<AttendCheckOrderBean>?) {
                    // A null response is reported with code 0, the same code used for
                    // server-reported failures, while errors reaching onError keep their own
                    // errCode.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.getAttendCheckOrderByIdSuccess(data.body)
                        } else {
                            // code is compared as a string, so only the exact text "401" leads to
                            // relogin; a failed response is expected to carry a message, because
                            // the !! assertion throws if it is null.
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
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

    override fun checkAttendCheckOrder(map: Map<String, String>) {
        addDisposable(createNewApiStore().checkOrder(map),
            object : BaseObserver<ComResponse<String>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The String body is passed on unchanged; nothing is read back from
                            // the map here.
                            baseView.checkAttendCheckOrderSuccess(data.body)
                        } else {
                            if (data.code == "401") {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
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
