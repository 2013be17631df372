/*
 * Fetches the overtime list for a user and deletes a record by id, each as one request built from
 * a caller-supplied string map. Both methods pass the api call and a BaseObserver to
 * addDisposable. The observer shows the loading dialog in toStart and hides it in completed. It
 * routes the ComResponse to a success callback, a relogin prompt or an error on the view. The view
 * is attached in the constructor, so it is set before any request can be made.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeListUserContract
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.network.BaseObserver

class WorkOverTimeListUserPresenter: BasePresenter<IWorkOverTimeListUserContract.View>, IWorkOverTimeListUserContract.Presenter {

    constructor(mView: IWorkOverTimeListUserContract.View) {
        attachView(mView)
    }

    /**
     * The map goes unchanged to the api call; the caller decides which keys the request carries.
     */
    override fun getList(map:Map<String, String>) {
        addDisposable(createNewApiStore().getWorkOverTimeListByUserId(map),object : BaseObserver<ComResponse<List<WorkOverTimeDTO>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkOverTimeDTO>>?) {
                // A null response is reported as error code 0 with a fixed message, because it has
                // neither a success flag nor a message to read.
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                // Checks run in this order: the success flag, then code "401" compared as a
                // string, then the server message as error 0. For example, success=false with
                // code="401" calls showRelogin, while code="500" calls showError(0, message).
                if (data.success){
                    baseView.getListSuccess(data.body)
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
                    }
                }
            }

            // Failures that BaseObserver raises keep their own error code, unlike server-reported
            // failures, which always use 0.
            override fun onError(errCode: Int,msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Follows the same flow as getList, but the String body goes to deleteByIdSuccess.
     */
    override fun deleteById(map:Map<String, String>) {
        addDisposable(createNewApiStore().deleteWorkOverTimeById(map),object : BaseObserver<ComResponse<String>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.deleteByIdSuccess(data.body)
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
