/*
 * Drives an overtime request form with three requests: a user list for picking the GM user, a
 * workshop list, and submission of the filled-in form. Each method hands its api call and a
 * BaseObserver to addDisposable. Each observer pairs showLoadDialog in toStart with
 * dismissLoadDialog in completed. Each observer also sorts the ComResponse the same way: null goes
 * to a fixed error, success goes to the method's own view callback, code "401" goes to
 * showRelogin, and anything else goes to showError with code 0. Each request stands on its own,
 * and none reads another's result here.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeUserContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkShopDTO
import com.drarenex.mt_home.network.BaseObserver

class WorkOverTimeUserPresenter: BasePresenter<IWorkOverTimeUserContract.View>, IWorkOverTimeUserContract.Presenter {
    /**
     * Attaches the view first, so every request below reports to a view that is already set.
     */
    constructor(mView: IWorkOverTimeUserContract.View) {
        attachView(mView)
    }

    /**
     * The map is passed as-is to getGMList; on success the List<UserBean> body goes to
     * getGMUserInfoSuccess.
     */
    override fun getGMUserInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getGMList(map),object : BaseObserver<ComResponse<List<UserBean>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                // A null response is treated as a failure with code 0, since there is no flag or
                // message to inspect.
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.getGMUserInfoSuccess(data.body)
                }else{
                    // The code is a String, so only the exact text "401" triggers the relogin
                    // prompt; a code such as "403" falls through to showError(0, message).
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
                    }
                }
            }

            // Errors raised by BaseObserver itself keep their errCode, which separates them from
            // the server-side failures reported with 0.
            override fun onError(errCode: Int,msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Follows the same routing as getGMUserInfo; a successful List<WorkShopDTO> body goes to
     * getWorkShopListSuccess.
     */
    override fun getWorkShopList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWorkShopList(map),object : BaseObserver<ComResponse<List<WorkShopDTO>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkShopDTO>>?) {
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.getWorkShopListSuccess(data.body)
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int,msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Despite its name, this calls createWorkOverTime with the form map and reports the String
     * body through submitVacationSuccess.
     */
    override fun submitVacation(map:Map<String, String>) {
        addDisposable(createNewApiStore().createWorkOverTime(map),object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.submitVacationSuccess(data.body)
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int,msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }
}
