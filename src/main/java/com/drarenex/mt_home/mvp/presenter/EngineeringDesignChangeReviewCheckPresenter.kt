/*
 * Drives the review-check screen for an engineering design change by sending the caller's string
 * map to one endpoint from createNewApiStore() and reporting the outcome to the attached view.
 * Every method registers its request through addDisposable with an anonymous BaseObserver of the
 * same shape: show the loading dialog in toStart, dismiss it in completed, and sort a response
 * into the null, success, code "401" or other branch. getById yields an
 * EngineeringDesignChangeReviewDTO. The check actions and sendNotice yield a String body.
 * Technology, mold, produce, supply, develop, quality, sale and apply checks share doCheckSuccess,
 * while reviewer, final and notice results each have their own view callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEngineeringDesignChangeReviewCheckContract
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * The view comes in through the constructor rather than a later call. Each callback below reaches
 * it through baseView, so the presenter is usable as soon as it is built.
 */
class EngineeringDesignChangeReviewCheckPresenter(mView: IEngineeringDesignChangeReviewCheckContract.View) : BasePresenter<IEngineeringDesignChangeReviewCheckContract.View>(),IEngineeringDesignChangeReviewCheckContract.Presenter{
    init{
        // This runs before any request method can be called, so the view is attached before any
        // observer below is created.
        attachView(mView)
    }

    /**
     * Loads one review record. The map is passed to the endpoint as given, with no keys added or
     * checked here, so the caller supplies every parameter the endpoint expects.
     */
    override fun getById(map: Map<String, String>) {
        // The observer is paired with the request in addDisposable. The shown methods keep no
        // other reference to the request.
        addDisposable(createNewApiStore().getEngineeringDesignChangeReviewById(map),object:BaseObserver<ComResponse<EngineeringDesignChangeReviewDTO>>(){
            // The loading dialog opened here is closed only in completed. The error paths
            // themselves do not dismiss it.
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<EngineeringDesignChangeReviewDTO>?) {
                // The branches are tested top to bottom. A null response is caught first, so later
                // branches can read data's fields without a null check.
                when {
                    // A null response is reported with code 0 and a fixed message, the same way a
                    // server failure is reported.
                    data == null -> baseView.showError(0,"获取数据失败")
                    // success is tested before code. A response with success true and code "401"
                    // still counts as a success.
                    data.success -> baseView.getByIdSuccess(data.body)
                    // This branch is reached only when success is false. The !! assertion requires
                    // message to be non-null both here and in the else branch. For example,
                    // success false with code "401" and message "m" calls showRelogin("m").
                    // Success false with code "500" falls through to showError(0, "m").
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            // Transport-level failures keep their own errCode. Failures reported inside the
            // response body are always passed on as 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            // This is the only place the loading dialog is dismissed.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * The reviewer's decision has its own view callback, doReviewerCheckSuccess, so the screen can
     * react to it separately from the department checks.
     */
    override fun doReviewerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewReviewerCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    // The String body goes to the view unchanged. This presenter does not parse or
                    // inspect it.
                    data.success -> baseView.doReviewerCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the technology department's step. It has the same flow as the other checks, and
     * success goes to the shared doCheckSuccess.
     */
    override fun doTechnologyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewTechnologyCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    // Several check methods end in doCheckSuccess, so the view cannot tell from
                    // this call alone which department's check succeeded.
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the mold check. Only the endpoint differs from the technology check.
     */
    override fun doMoldCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewMoldCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the produce check. It uses the same branches and dialogs as the other department
     * checks.
     */
    override fun doProduceCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewProduceCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the supply check. Success is reported through doCheckSuccess.
     */
    override fun doSupplyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewSupplyCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the develop check. Success is reported through doCheckSuccess.
     */
    override fun doDevelopCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewDevelopCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the quality check. Success is reported through doCheckSuccess.
     */
    override fun doQualityCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewQualityCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * This is the sale check. Success is reported through doCheckSuccess.
     */
    override fun doSaleCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewSaleCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * The final check has its own success callback, doFinalCheckSuccess, kept separate from the
     * per-department checks.
     */
    override fun doFinalCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewFinalCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    // This is the only success branch that calls doFinalCheckSuccess.
                    data.success -> baseView.doFinalCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Sends a notice from the same screen. This endpoint is named sendNotice and has no
     * review-specific prefix, unlike the others used here.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    // The result goes to sendNoticeSuccess, so a notice response is never mixed up
                    // with a check result in the view.
                    data.success -> baseView.sendNoticeSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * The apply check shares doCheckSuccess with the department checks rather than having a
     * callback of its own.
     */
    override fun doApplyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doEngineeringDesignChangeReviewApplyCheck(map),object:BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> baseView.showError(0,"获取数据失败")
                    // The String body is handed over unchanged, as in the other check methods.
                    data.success -> baseView.doCheckSuccess(data.body)
                    data.code=="401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0,data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
