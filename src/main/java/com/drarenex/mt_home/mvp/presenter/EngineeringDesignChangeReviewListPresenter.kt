/*
 * Loads engineering design change review entries for the attached view with one network call and
 * turns each outcome into a view callback. getList subscribes through addDisposable. Its
 * BaseObserver shows a loading dialog in toStart and dismisses it in completed. A successful
 * response goes to getListSuccess, a "401" code goes to showRelogin, and any other failure goes to
 * showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEngineeringDesignChangeReviewListContract
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO
import com.drarenex.mt_home.network.BaseObserver

class EngineeringDesignChangeReviewListPresenter(mView: IEngineeringDesignChangeReviewListContract.View) : BasePresenter<IEngineeringDesignChangeReviewListContract.View>(), IEngineeringDesignChangeReviewListContract.Presenter {

    /**
     * The view is attached in init, so no separate attach call is needed before getList reports
     * back through baseView.
     */
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEngineeringDesignChangeReviewListByUserId(map), object : BaseObserver<ComResponse<List<EngineeringDesignChangeReviewDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<EngineeringDesignChangeReviewDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // Null elements are dropped and the rest copied into a mutable list, e.g. [a,
                    // null, b] becomes [a, b]. A null body reaches the view as null.
                    baseView.getListSuccess(data.body?.filterNotNull()?.toMutableList())
                } else {
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                        return
                    }
                    baseView.showError(0, data.message!!)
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
