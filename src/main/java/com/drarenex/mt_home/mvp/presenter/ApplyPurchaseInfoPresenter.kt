/*
 * Drives one purchase-application screen over the REST store. It loads a single order from a query
 * map, loads two lists of CheckManager entries, submits three separate check actions with
 * caller-supplied maps and sends a notice. Every method builds its call through
 * createNewApiStore() and hands it to addDisposable with an anonymous BaseObserver of the same
 * shape: toStart shows the loading dialog, onSuccess unwraps the ComResponse envelope, onError
 * forwards the transport code, and completed hides the dialog. The attached view is the only
 * shared state, and each result goes to the view callback whose name matches the request.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IApplyPurchaseInfoContract
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.network.BaseObserver

class ApplyPurchaseInfoPresenter(mView: IApplyPurchaseInfoContract.View) : BasePresenter<IApplyPurchaseInfoContract.View>(), IApplyPurchaseInfoContract.Presenter {

    /**
     * The view passed in is attached at construction, and every observer below reaches it through
     * baseView.
     */
    init {
        attachView(mView)
    }

    /**
     * The map is forwarded unchanged as the request parameters; the presenter neither checks nor
     * adds keys, so the caller must supply whatever the order lookup needs.
     */
    override fun getOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getApplyPurchaseOrderById(map), object : BaseObserver<ComResponse<ApplyPurchaseMainDTO>>() {

            // The dialog is opened in the observer's start hook and closed only in completed,
            // never in onError or onSuccess.
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ApplyPurchaseMainDTO>?) {
                // A null envelope gets the fixed failure text with code 0, the same code used
                // below for server-reported failures, so the view cannot tell these two cases
                // apart by code.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                // Only a true success flag lets body through, and body is handed to the view
                // without any check.
                if (data.success) {
                    baseView.getOrderByIdSuccess(data.body)
                } else {
                    // A failed envelope is split by its string code: exactly "401" routes the
                    // server message to showRelogin, while codes such as "403" or "500" fall
                    // through to showError with code 0.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Transport or observer-level failures keep their own errCode, unlike the fixed 0 used
            // inside onSuccess.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // Pairs with toStart so the loading dialog opened for this request is closed again.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Takes no parameters, and the ComResponse<List<CheckManager>> reply reaches
     * getCheck2ListSuccess through the same envelope handling as getOrderById.
     */
    override fun getCheck2List() {
        addDisposable(createNewApiStore().getApplyPurchaseCheck2List(), object : BaseObserver<ComResponse<List<CheckManager>>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<CheckManager>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getCheck2ListSuccess(data.body)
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
     * Mirrors getCheck2List against its own endpoint and delivers to getCheck3ListSuccess. The two
     * lists are fetched by independent calls, so either can be requested first or alone.
     */
    override fun getCheck3List() {
        addDisposable(createNewApiStore().getApplyPurchaseCheck3List(), object : BaseObserver<ComResponse<List<CheckManager>>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<CheckManager>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getCheck3ListSuccess(data.body)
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
     * Submits the first check action with the caller's map. The reply body is a String passed to
     * doCheck1Success, and a 401 or other failure takes the same relogin or error route as above.
     */
    override fun doCheck1(map: Map<String, String>) {
        addDisposable(createNewApiStore().doApplyPurchaseCheck1(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheck1Success(data.body)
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
     * Second check submission, with its own endpoint and its own success callback,
     * doCheck2Success.
     */
    override fun doCheck2(map: Map<String, String>) {
        addDisposable(createNewApiStore().doApplyPurchaseCheck2(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheck2Success(data.body)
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
     * The three check submissions differ only in endpoint and view callback; their response
     * handling is identical, so a change to error handling has to be repeated in each of them.
     */
    override fun doCheck3(map: Map<String, String>) {
        addDisposable(createNewApiStore().doApplyPurchaseCheck3(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheck3Success(data.body)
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
     * Sends a notice using the caller's map. The String body goes to sendNoticeSuccess, and
     * failures follow the same 401 and showError split.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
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
