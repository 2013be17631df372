/*
 * Loads ScheduleYWClassMainDTO records for a query map and passes them to the attached view.
 * getList passes the api observable to addDisposable with a BaseObserver that shows the loading
 * dialog in toStart and hides it in completed. The observer splits replies three ways: success,
 * code 401, and any other failure.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleCheckListContract
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO
import com.drarenex.mt_home.network.BaseObserver

class ScheduleCheckListPresenter(mView: IScheduleCheckListContract.View) :
    BasePresenter<IScheduleCheckListContract.View>(), IScheduleCheckListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        val observable = apiStore.getYWClassMainList(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<List<ScheduleYWClassMainDTO?>?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<ScheduleYWClassMainDTO?>?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getListSuccess(data.body?.filterNotNull())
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
            }
        )
    }
}
