/*
 * Lists attendance check orders and deletes one, for an IAttendCheckOrderListUserContract.View.
 * Both methods send the caller's map through createNewApiStore() and addDisposable, with an
 * observer that shows the loading dialog in toStart, hides it in completed and dispatches the
 * response by its success flag and code. The presenter holds no list of its own, so any change to
 * what is displayed after a deletion happens in the view.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderListUserContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.network.BaseObserver

class AttendCheckOrderListUserPresenter(mView: IAttendCheckOrderListUserContract.View) :
    BasePresenter<IAttendCheckOrderListUserContract.View>(),
    IAttendCheckOrderListUserContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getAttendCheckList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getAttendCheckList(map),
            object : BaseObserver<ComResponse<List<AttendCheckOrderBean>>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<AttendCheckOrderBean>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // toMutableList copies the body into a new MutableList the view may
                            // change, and the safe call lets a null body reach the view as null
                            // rather than as an empty list; a body of two orders yields a fresh
                            // two-item list.
                            baseView.getAttendCheckListSuccess(data.body?.toMutableList())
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

    override fun deleteAttendCheckOrder(map: Map<String, String>) {
        // The request goes to the deleteAttendCheckOrderById endpoint, and its String body is
        // forwarded to deleteAttendCheckOrderSuccess unchanged.
        addDisposable(createNewApiStore().deleteAttendCheckOrderById(map),
            object : BaseObserver<ComResponse<String>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.deleteAttendCheckOrderSuccess(data.body)
                        } else {
                            // Only the exact string "401" leads to showRelogin, and every failed
                            // response must carry a non-null message because of the !! assertion.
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
