/*
 * Loads the schedule list for a view. One request method passes an API call to addDisposable with
 * an observer that shows the loading dialog in toStart, dismisses it in completed, and turns the
 * reply into a list, relogin or error callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleListGmContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleListGmPresenter(mView: IScheduleListGmContract.View) :
    BasePresenter<IScheduleListGmContract.View>(),
    IScheduleListGmContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getScheduleList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduleList(map), object : BaseObserver<ComResponse<List<ScheduleMainBean>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<ScheduleMainBean>>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    // The safe call keeps a null body as null; a non-null list is copied into a
                    // mutable list before it reaches the view.
                    baseView.getScheduleListSuccess(data.body?.toMutableList())
                }else{
                    // Only the exact string "401" triggers relogin; every other failure code
                    // becomes showError with code 0.
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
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
