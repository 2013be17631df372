/*
 * Drives a screen that reviews one report-changes record. It loads the record by id and sends each
 * review or notice action to the server through createNewApiStore, then reports the outcome to the
 * attached view. Each method hands its request and a BaseObserver to addDisposable from
 * BasePresenter. All observers handle responses the same way: a null response or a failed one
 * shows an error, a "401" code asks the view to log in again, and a success passes the body to a
 * view callback. Every request shows the loading dialog in toStart and dismisses it in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReportChangesCheckContract
import com.drarenex.mt_home.mvp.model.ReportChangesDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * The view is attached in init, before any request method can be called, because every observer
 * callback below reaches it only through baseView.
 */
class ReportChangesCheckPresenter(mView: IReportChangesCheckContract.View) :
        BasePresenter<IReportChangesCheckContract.View>(), IReportChangesCheckContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * Fetches one ReportChangesDTO, using the caller's key/value map as request parameters. On
     * success the record itself goes to getByIdSuccess, while the action methods below get back
     * only a String body.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getReportChangesById(map), object :
                BaseObserver<ComResponse<ReportChangesDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ReportChangesDTO>?) {
                // A null response has no server message to show, so it is reported as error code 0
                // with a fixed message.
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.getByIdSuccess(data.body)
                } else {
                    // The server code is compared as a string. A code of "401" goes to
                    // showRelogin; any other failure, for example "500", goes to showError with
                    // code 0 and the server's message.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Failures raised by BaseObserver keep their own errCode. Failures read from the
            // response body above always pass 0 instead.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // Pairs with showLoadDialog in toStart, and is the only place this observer closes the
            // dialog.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the technology review step with the caller's map as parameters. On success the
     * String body goes to checkSuccess, the same callback used by doPresidentCheck, doDeptCheck,
     * doMassCheck, doLeaderCheck, doGroupReceive and doNotifyApply.
     */
    override fun doTechnologyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesTechnologyCheck(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    // checkSuccess gets only the body and not which action produced it. A view
                    // that starts several of these actions must track for itself which one it is
                    // waiting on.
                    baseView.checkSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
     * Same flow as doTechnologyCheck, but posts to the president review endpoint. Null, "401" and
     * other failures are handled the same way.
     */
    override fun doPresidentCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesPresidentCheck(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    // Reports success through the shared checkSuccess callback, just like the
                    // technology check.
                    baseView.checkSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
     * Same flow as doTechnologyCheck, posted to the department review endpoint through
     * doReportChangesDeptCheck.
     */
    override fun doDeptCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesDeptCheck(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.checkSuccess(data.body)
                } else {
                    // As in the other actions, only the exact string "401" triggers the re-login
                    // path.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
     * Same flow as doTechnologyCheck, posted through doReportChangesMassCheck. Success also ends
     * in checkSuccess.
     */
    override fun doMassCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesMassCheck(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.checkSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
     * Same flow as doTechnologyCheck, posted to the leader review endpoint through
     * doReportChangesLeaderCheck.
     */
    override fun doLeaderCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesLeaderCheck(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.checkSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Errors passed up by BaseObserver go straight to the view with their original code.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Records the group receive step through doReportChangesGroupReceive. Its result reaches the
     * view through checkSuccess, exactly as the review actions do.
     */
    override fun doGroupReceive(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesGroupReceive(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.checkSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
     * Submits the notify-apply step through doReportChangesNotifyApply, with the same response
     * handling as the review actions.
     */
    override fun doNotifyApply(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReportChangesNotifyApply(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    baseView.checkSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
     * Calls the sendNotice endpoint, whose api method has no report-changes prefix. Success goes
     * to sendNoticeSuccess rather than checkSuccess, so the view can tell a sent notice apart from
     * a completed review action.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map), object :
                BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0, "获取数据失败")
                }else if (data.success) {
                    // This is the only method in this presenter whose success callback is
                    // sendNoticeSuccess.
                    baseView.sendNoticeSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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
