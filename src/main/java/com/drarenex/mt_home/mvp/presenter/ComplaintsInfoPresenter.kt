/*
 * Loads one complaint's details for the attached view. The constructor attaches the view, and
 * getById hands the API call and an observer to addDisposable. The observer shows a loading dialog
 * in toStart, sorts the ComResponse into a success, relogin or error call on the view, and
 * dismisses the dialog in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IComplaintsInfoContract
import com.drarenex.mt_home.mvp.model.ComplaintsDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 投诉详情
 *
 */
class ComplaintsInfoPresenter(mView: IComplaintsInfoContract.View) :
    BasePresenter<IComplaintsInfoContract.View>(), IComplaintsInfoContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getComplaintsById(map),
            object : BaseObserver<ComResponse<ComplaintsDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<ComplaintsDTO>?) {
                    // A null response gets error code 0 and a fixed message saying the data could
                    // not be fetched, and getByIdSuccess is not called.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getByIdSuccess(data.body)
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
