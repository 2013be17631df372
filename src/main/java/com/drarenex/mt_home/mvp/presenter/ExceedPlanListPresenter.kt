/*
 * Loads the over-plan order list for one screen and hands it to the attached view. The constructor
 * attaches the view, then getOrderList wraps one API request in an observer registered through
 * addDisposable. That observer shows a loading dialog on start, sorts the reply into success,
 * re-login or error, and dismisses the dialog in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IExceedPlanListContract
import com.drarenex.mt_home.mvp.model.ExceedPlanMain
import com.drarenex.mt_home.network.BaseObserver

/**
 * @Description: 超计划页面
 */
class ExceedPlanListPresenter(
        mView: IExceedPlanListContract.View
) : BasePresenter<IExceedPlanListContract.View>(),
        IExceedPlanListContract.Presenter {

    /**
     * The view is attached before any request can be made, because every callback below reaches it
     * only through baseView.
     */
    init {
        attachView(mView)
    }

    /**
     * The map is forwarded unchanged as the request parameters; nothing in it is checked or added
     * here.
     */
    override fun getOrderList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getExceedPlanList(map), object : BaseObserver<ComResponse<List<ExceedPlanMain>>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<ExceedPlanMain>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getOrderListSuccess(data.body)
                } else {
                    // The code is compared as a string, so only the exact text "401" leads to
                    // showRelogin; any other unsuccessful reply shows the server message with
                    // error code 0.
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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

}
