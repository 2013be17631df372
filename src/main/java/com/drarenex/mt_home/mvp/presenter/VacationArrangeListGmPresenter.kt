/*
 * Fetches the list of vacation arrangements for a manager, identified by the parameters in the
 * map, and reports it to the attached view. A loading dialog is shown at the start and dismissed
 * on completion. Failures go to a re-login prompt for code "401" or to a generic error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationArrangeListGmContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 经理获取分配假期列表的业务
 */
class VacationArrangeListGmPresenter constructor(mView: IVacationArrangeListGmContract.View) :
    BasePresenter<IVacationArrangeListGmContract.View>(),
    IVacationArrangeListGmContract.Presenter {
    init {
        attachView(mView  )
    }

    override fun getListByGmId(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getVacationArrangeListByManagerId(map),
            object : BaseObserver<ComResponse<List<VacationArrangeMainDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<VacationArrangeMainDTO>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    // Unlike the other presenters shown, this one unwraps the body with !! before
                    // calling getListByGmIdSuccess, so the view callback receives a non-null list.
                    if (data.success) {
                        baseView.getListByGmIdSuccess(data.body!!)
                    } else {
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                // Dismisses the dialog opened in toStart, so the two calls pair up for each
                // request.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

}
