/*
 * Loads the details of a single vacation arrangement for display. It uses the same request as the
 * manager review presenter but offers no check action. The map is sent as the request parameters
 * and a loading dialog covers the call. The outcome reaches the view as the arrangement, a
 * re-login prompt on code "401", or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationArrangeInfoContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 获取假期安排详情
 */
class VacationArrangeInfoPresenter constructor(mView: IVacationArrangeInfoContract.View) :
    BasePresenter<IVacationArrangeInfoContract.View>(),
    IVacationArrangeInfoContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getInfoById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getVacationArrangeInfoById(map),
            object : BaseObserver<ComResponse<VacationArrangeMainDTO?>?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // A null response and a failure with any code other than "401" both go through
                // showError with code 0; only onError passes on a different code.
                override fun onSuccess(data: ComResponse<VacationArrangeMainDTO?>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getInfoByIdSuccess(data.body)
                    } else {
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                // Here errCode comes from the observer's own failure handling and is passed on
                // unchanged.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

}
