/*
 * Loads the complaint list for the attached view, using map as the query parameters. getList
 * registers its API call and an observer through addDisposable. The observer shows a loading
 * dialog in toStart, turns the ComResponse into a success, relogin or error call on the view, and
 * hides the dialog in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IComplaintsListContract
import com.drarenex.mt_home.mvp.model.ComplaintsDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 投诉列表
 *
 */
class ComplaintsListPresenter(mView: IComplaintsListContract.View) :
    BasePresenter<IComplaintsListContract.View>(), IComplaintsListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getComplaintsList(map),
            object : BaseObserver<ComResponse<List<ComplaintsDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<ComplaintsDTO>>?) {
                    // With no response object at all, the view gets error code 0 and a fixed
                    // failure message.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    // On success the body list is handed over unchanged, so an empty list also
                    // reaches getListSuccess; a "401" code asks for a new login and any other
                    // failure shows the server message.
                    if (data.success) {
                        baseView.getListSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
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
