/*
 * Drives a procurement contract detail screen: each method sends the given string map as request
 * parameters through one call on the API store and reports the outcome to the attached view. Every
 * request has the same shape: toStart shows the loading dialog, completed dismisses it, and
 * onError forwards the observer's code and message. onSuccess splits a ComResponse three ways: a
 * success hands its body to a method-specific view callback, code "401" asks the view to log in
 * again, and any other failure shows the server message. The five approval-step calls all report
 * through doCheckSuccess, so that callback alone does not say which step finished.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProcurementContractInfoContract
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * The view given to the constructor is attached in init, before any request method can run, so
 * baseView is ready for the first callback; the class declares no fields of its own.
 */
class ProcurementContractInfoPresenter (mView: IProcurementContractInfoContract.View):
    BasePresenter<IProcurementContractInfoContract.View>(), IProcurementContractInfoContract.Presenter{

    init {
        attachView(mView)
    }

    override fun getById(map: Map<String, String>) {
        // The request and its observer are passed to addDisposable together, so this presenter
        // keeps no reference to the subscription itself.
        addDisposable(createNewApiStore().getProcurementContractById(map),object : BaseObserver<ComResponse<ProcurementContractDTO>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ProcurementContractDTO>?) {
                // A null payload with no transport error is reported as a failure with code 0 and
                // a fixed message, the same path as a server refusal.
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.getByIdSuccess(data.body)
                    }else{
                        // Session expiry is recognised only by the text code "401", e.g.
                        // success=false with code "401" leads to showRelogin, while code "500"
                        // falls through to showError with the server message.
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            // Server refusals are reported with code 0, whereas onError passes on
                            // the observer's own errCode, so the view receives both kinds through
                            // the one showError method.
                            baseView.showError(0,data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // Pairs with toStart so the loading dialog opened for this request is dismissed here.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Fetches the users eligible for the next approval step; the body list goes to
     * getNextCheckManSuccess as is, without copying or null substitution.
     */
    override fun getNextCheckMan(map: Map<String, String>) {
        addDisposable(createNewApiStore().getNextCheckManForProcurementContract(map),object : BaseObserver<ComResponse<List<UserBean>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.getNextCheckManSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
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
     * Submits the department manager's approval using the same map; its result goes to the shared
     * doCheckSuccess callback.
     */
    override fun doDeptManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doProcurementContractDeptManagerCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.doCheckSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
                    }
                }
            }

            // Transport failures skip the success branch entirely and are shown with the
            // observer's code.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the workshop supervisor's approval through its own endpoint, reporting to
     * doCheckSuccess like the other check steps.
     */
    override fun doWorkShopSuperCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doProcurementContractWorkShopSuperCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.doCheckSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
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
     * Submits the workshop manager's approval; apart from the endpoint it matches the other check
     * methods line for line.
     */
    override fun doWorkShopManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doProcurementContractWorkShopManagerCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.doCheckSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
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
     * Submits the approval for the step named by this method, with the same response routing as
     * the other checks.
     */
    override fun doSupperManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doProcurementContractSupperManagerCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.doCheckSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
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
     * Submits the purchaser's approval; the string body returned on success is passed unchanged to
     * doCheckSuccess.
     */
    override fun doPurchaserCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doProcurementContractPurchaserCheck(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.doCheckSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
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
     * Sends a notice with the given parameters and reports success through sendNoticeSuccess
     * rather than doCheckSuccess, so the view can handle it separately from approvals.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                }else{
                    if (data.success){
                        baseView.sendNoticeSuccess(data.body)
                    }else{
                        if ("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0,data.message!!)
                        }
                    }
                }
            }

            // As in every request here, the error code and message are forwarded without any "401"
            // check, so only a server-side refusal can trigger re-login.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

}
