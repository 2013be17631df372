/*
 * Fetches a list of attendance check orders for an IAttendCheckOrderListGMContract.View, with the
 * same loading-dialog handling as the other presenters in this package. The body reaches the view
 * only when success is true. A "401" code asks the view to log in again, and any other failure, or
 * a null response, goes to showError with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderListGMContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.network.BaseObserver

class AttendCheckOrderListGMPresenter(mView: IAttendCheckOrderListGMContract.View) :
    BasePresenter<IAttendCheckOrderListGMContract.View>(),
    IAttendCheckOrderListGMContract.Presenter {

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
                            // The body list is passed on as received, whereas
                            // AttendCheckOrderListUserPresenter hands its view a toMutableList
                            // copy.
                            baseView.getAttendCheckListSuccess(data.body)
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
