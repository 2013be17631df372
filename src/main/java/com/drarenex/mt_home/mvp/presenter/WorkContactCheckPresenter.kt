/*
 * Runs the network calls behind a work-contact check screen and routes each response to the
 * attached view. Each public method passes the caller's string map to one call on
 * createNewApiStore() and registers it through addDisposable with an anonymous BaseObserver. Every
 * observer follows the same steps: toStart shows the loading dialog, onSuccess splits the
 * ComResponse on its success flag and its code, onError forwards the failure, and completed
 * dismisses the dialog. The view is bound once in init, and each callback reads it through
 * baseView, so the constructor's view is the only shared state.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkContactCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.WorkContactBean
import com.drarenex.mt_home.network.BaseObserver

class WorkContactCheckPresenter(mView: IWorkContactCheckContract.View) : BasePresenter<IWorkContactCheckContract.View>(), IWorkContactCheckContract.Presenter {

    /**
     * Binding the view here, before any request method can run, lets every observer callback use
     * baseView without a separate attach step.
     */
    init {
        attachView(mView)
    }

    /**
     * 获取签到详情
     */
    override fun getOrderById(map: Map<String, String>) {
        // The map is passed through unchanged, so the caller must already hold every request
        // parameter the endpoint needs; this presenter adds no keys.
        addDisposable(createNewApiStore().getWorkContactById(map),object : BaseObserver<ComResponse<WorkContactBean>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<WorkContactBean>?) {

                data?.let {
                    // A non-null response with success true hands its body to the view as
                    // received; the body may still be null, and the view has to cope with that.
                    if (it.success){
                        baseView.getOrderByIdSuccess(it.body)
                    }else{
                        // The code is compared as a string. For example, success false with code
                        // "401" leads to showRelogin with the server message, while code "500"
                        // leads to showError with 0, because the server code is not carried over
                        // as an Int.
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
                }
            }

            // This path handles failures reported by BaseObserver rather than by the response
            // body, so the code it receives is passed on in place of the 0 used above.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // The dialog opened in toStart is closed only here, so the show and dismiss calls stay
            // paired only as far as BaseObserver calls completed.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
    /**
     *获取签到人列表
     */
    override fun getManagerList(map: Map<String, String>) {
        // The body type is a list of CheckManager, and getManagerListSuccess receives it exactly
        // as returned, which may be empty or null.
        addDisposable(createNewApiStore().getWorkContactManagerList(map),object : BaseObserver<ComResponse<List<CheckManager>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<CheckManager>>?) {
                data?.let {
                    if (it.success){
                        baseView.getManagerListSuccess(it.body)
                    }else{
                        // The re-login and error routing matches getOrderById: "401" leads to
                        // re-login, and any other code leads to showError with 0.
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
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
     * 班级签到
     */
    override fun doSectionCheck(map: Map<String, String>) {
        // The response body is a plain string. It goes to doSectionCheckSuccess, the only check
        // call here with its own success callback.
        addDisposable(createNewApiStore().doWorkContactSectionCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {

                data?.let {
                    if (it.success){
                        baseView.doSectionCheckSuccess(it.body)
                    }else{
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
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
     * 按人签到
     */
    override fun doManagerCheck(map: Map<String, String>) {
        // The request goes to the per-person check endpoint, but the routing below is the same as
        // in doSectionCheck apart from the success callback.
        addDisposable(createNewApiStore().doWorkContactManagerCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {

                data?.let {
                    if (it.success){
                        // A successful per-person check is reported through doUnCheckSuccess, the
                        // same view callback used by both un-check calls.
                        baseView.doUnCheckSuccess(it.body)
                    }else{
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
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
     * 班级取消签到
     */
    override fun doSectionUnCheck(map: Map<String, String>) {
        // The section un-check follows the same start, error and completion steps as the check
        // calls; only the endpoint differs.
        addDisposable(createNewApiStore().doWorkContactSectionUnCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {

                data?.let {
                    if (it.success){
                        baseView.doUnCheckSuccess(it.body)
                    }else{
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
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
     * 按人取消签到
     */
    override fun doManagerUnCheck(map: Map<String, String>) {
        // The per-person un-check takes the same map shape as the other calls and ends in
        // doUnCheckSuccess on success.
        addDisposable(createNewApiStore().doWorkContactManagerUnCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {

                data?.let {
                    if (it.success){
                        baseView.doUnCheckSuccess(it.body)
                    }else{
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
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
     * 发送签到通知
     */
    override fun sendNotice(map: Map<String, String>){
        // The notice call shares the loading-dialog and error handling of the check calls and
        // reports success through sendNoticeSuccess.
        addDisposable(createNewApiStore().sendNotice(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {

                data?.let {
                    if (it.success){
                        baseView.sendNoticeSuccess(it.body)
                    }else{
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    // A null notice response shows the same fixed message as the fetch calls.
                    baseView.showError(0, "获取数据失败")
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
