/*
 * Loads a schedule list and deletes a schedule for a view. Both methods hand an API call to
 * addDisposable with an observer that shows the loading dialog in toStart and dismisses it in
 * completed. Each reply is sorted alike: null gives a fixed error, a success flag forwards the
 * body, code "401" asks for relogin, and any other failure shows the server message with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleListUserContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleListUserPresenter(mView: IScheduleListUserContract.View) :
    BasePresenter<IScheduleListUserContract.View>(),
    IScheduleListUserContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The map is sent unchanged as the request parameters.
     */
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
                    // A null body passes through as null; otherwise the list is copied into a
                    // mutable list for the view.
                    baseView.getScheduleListSuccess(data.body?.toMutableList())
                }else{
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

    /**
     * Calls deleteScheduleById on the API store and reports back through deletScheduleSuccess,
     * with the String body passed as it arrived.
     */
    override fun deletSchedule(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteScheduleById(map), object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    // The body reaches the view only when the success flag is set; a failed delete
                    // never calls this callback.
                    baseView.deletScheduleSuccess(data.body)
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Errors from outside a parsed reply keep their own code rather than the 0 used for
            // server-side failures.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }


}
