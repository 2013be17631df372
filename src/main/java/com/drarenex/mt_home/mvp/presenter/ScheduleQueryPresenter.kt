/*
 * Fetches two user lists for a view, one from getScheduledUser and one from getUnScheduleUser.
 * Each method hands its API call to addDisposable with an observer whose toStart shows the loading
 * dialog and whose completed dismisses it. Replies are sorted alike: null gives a fixed error with
 * code 0, a success flag forwards the list, "401" prompts relogin, and other failures show the
 * server message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleQueryContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleQueryPresenter(mView: IScheduleQueryContract.View) :
    BasePresenter<IScheduleQueryContract.View>(),
    IScheduleQueryContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The map is sent unchanged as request parameters; the result goes to getScheduledUserSuccess.
     */
    override fun getScheduledUser(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduledUser(map), object : BaseObserver<ComResponse<List<UserBean>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    // The safe call keeps a null body as null; otherwise the users are copied into
                    // a mutable list.
                    baseView.getScheduledUserSuccess(data.body?.toMutableList())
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
     * This mirrors getScheduledUser except for the API call and the callback, so the two lists
     * come from separate requests, each with its own loading dialog.
     */
    override fun getUnScheduleUser(map: Map<String, String>) {
        addDisposable(createNewApiStore().getUnScheduleUser(map), object : BaseObserver<ComResponse<List<UserBean>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if ( data.success){
                    // The body is converted the same way as in getScheduledUser, so a null body
                    // reaches the view as null.
                    baseView.getUnScheduleUserSuccess(data.body?.toMutableList())
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Errors from outside a parsed reply keep their own code, while server-side failures
            // always report 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

}
