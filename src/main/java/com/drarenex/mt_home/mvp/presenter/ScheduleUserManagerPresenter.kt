/*
 * Loads one schedule and deletes a sub-entry of a schedule for a view. Both methods hand an API
 * call to addDisposable with an observer whose toStart shows the loading dialog and whose
 * completed dismisses it. A null reply gives a fixed error with code 0, a success flag forwards
 * the body, code "401" prompts relogin, and any other failure shows the server message with code
 * 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleUserManagerContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleUserManagerPresenter(mView: IScheduleUserManagerContract.View) : BasePresenter<IScheduleUserManagerContract.View>(),
    IScheduleUserManagerContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The map is sent unchanged as request parameters; a successful body goes to
     * getScheduleByIdSuccess as it arrived, possibly null.
     */
    override fun getScheduleById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduleById(map), object : BaseObserver<ComResponse<ScheduleMainBean>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ScheduleMainBean>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    baseView.getScheduleByIdSuccess(data.body)
                }else{
                    // The check is a string comparison, so a code of "401" prompts relogin and,
                    // for example, "403" falls through to showError.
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
     * Calls deleteScheduleSubById and reports through deleteScheduleSubByIdSuccess, with the
     * String body passed as it arrived.
     */
    override fun deleteScheduleSubById(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteScheduleSubById(map), object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    // This callback is reached only when the success flag is set, so a failed
                    // delete never looks like a success to the view.
                    baseView.deleteScheduleSubByIdSuccess(data.body)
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

            // Dismissal lives here rather than in onSuccess or onError, so both of those paths
            // share it.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }


}
