/*
 * Forwards each request map from the view to one API call and routes the reply back to the view
 * through an observer with four callbacks. The constructor attaches the view, so every later
 * method can reach it through baseView, and each method hands its request and observer to
 * addDisposable, leaving the subscription itself to the base presenter. All twelve observers show
 * a loading dialog in toStart and hide it in completed, and they sort replies the same way: a null
 * or failed reply becomes an error, code "401" becomes a re-login prompt, and a successful body
 * goes to a view callback chosen by the method. The five check requests share one success
 * callback, and so do the five uncheck requests.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInitialObjectCheckContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.network.BaseObserver

class InitialObjectCheckPresenter(mView: IInitialObjectCheckContract.View) : BasePresenter<IInitialObjectCheckContract.View>(), IInitialObjectCheckContract.Presenter {
    /**
     * Attaching the view here sets baseView before any request method can run. None of the methods
     * below check for a missing view before using it.
     */
    init {
        attachView(mView)
    }

    /**
     * Loads a single order. The map goes to the API unchanged, so the caller must supply every
     * query key the endpoint needs. Its success body is an InitialObjectMainDTO, while every other
     * method in this class receives a String body.
     */
    override fun getOrderById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getInitialObjectOrderById(map),
            object : BaseObserver<ComResponse<InitialObjectMainDTO>>() {
                // Runs before the reply arrives. The dialog it opens is closed only in completed,
                // so changing one of the two callbacks means changing the other.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<InitialObjectMainDTO>?) {
                    // A null reply counts as a failure with error code 0 and a fixed message. The
                    // method returns before any field of response is read.
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    // success is checked before code, so a reply marked successful reaches the
                    // view even when its code is "401".
                    if (response.success) {
                        baseView.getOrderByIdSuccess(response.body)
                    } else if (response.code == "401") {
                        // message is asserted non-null with !!, so a failing reply that has no
                        // message throws here and never reaches the view.
                        baseView.showRelogin(response.message!!)
                    } else {
                        // Failures reported by the server use error code 0, which keeps them apart
                        // from errors raised by the observer, since those carry the observer's own
                        // errCode.
                        baseView.showError(0, response.message!!)
                    }
                }

                // Errors raised by the observer itself pass their code and text to the view
                // unchanged, with no check for "401".
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                // Only hides the loading dialog. The body and the error state are already handled
                // in onSuccess or onError.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Follows the same flow as getOrderById, except that the body is a String and goes to
     * doCheckSuccess.
     */
    override fun doProduceCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectProduceCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        // doCheckSuccess receives only the body, so this call alone does not tell
                        // the view which of the five check requests produced it.
                        baseView.doCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Differs from doProduceCheck only in the API method it calls. The reply handling is the same
     * line for line.
     */
    override fun doSupplyCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectSupplyCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        // Shares doCheckSuccess with the other check requests, so the view handles
                        // a supply check result exactly like a produce check result.
                        baseView.doCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Same flow as the other check requests; only the API method differs.
     */
    override fun doMassCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectMassCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        // A successful mass check result also arrives through the shared
                        // doCheckSuccess.
                        baseView.doCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Same flow as the other check requests; only the API method differs.
     */
    override fun doTechnologyCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectTechnologyCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        // A successful technology check result also arrives through the shared
                        // doCheckSuccess.
                        baseView.doCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * The last of the five check requests. It uses the same observer handling, and its success
     * also reaches doCheckSuccess.
     */
    override fun doMoldCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectMoldCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        baseView.doCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * The first of five undo requests, one for each check above. Its success goes to
     * doUnCheckSuccess instead of doCheckSuccess, so the view receives check and uncheck results
     * through separate callbacks.
     */
    override fun doProduceUnCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectProduceUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        // doUnCheckSuccess is shared by all five uncheck requests, so the body
                        // alone has to carry anything the view needs to tell them apart.
                        baseView.doUnCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Same flow as doProduceUnCheck; only the API method differs.
     */
    override fun doSupplyUnCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectSupplyUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        baseView.doUnCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Same flow as doProduceUnCheck; only the API method differs.
     */
    override fun doMassUnCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectMassUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        baseView.doUnCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        // As in every other method, a non-401 failure shows the server message
                        // with error code 0.
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Same flow as doProduceUnCheck; only the API method differs.
     */
    override fun doTechnologyUnCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectTechnologyUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        baseView.doUnCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * The last uncheck request. Its handling matches the other four.
     */
    override fun doMoldUnCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doInitialObjectMoldUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        baseView.doUnCheckSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Passes the map to the notice endpoint and reports success through sendNoticeSuccess. The
     * loading dialog and the failure handling follow the same rules as the check requests.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().sendNotice(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(response: ComResponse<String>?) {
                    if (response == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (response.success) {
                        // sendNoticeSuccess is used only by this method, so a notice result never
                        // reaches doCheckSuccess or doUnCheckSuccess.
                        baseView.sendNoticeSuccess(response.body)
                    } else if (response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    } else {
                        baseView.showError(0, response.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    // The dialog is hidden here as in every other method. Because the requests do
                    // not share state, each request opens and closes its own dialog.
                    baseView.dismissLoadDialog()
                }
            }
        )
    }
}
