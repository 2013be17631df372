/*
 * Drives the review screen for one cubing contact record: it loads the record and sends manager,
 * gauger and checker check requests and a notice, each as a separate API call built from the
 * caller's map. Every method passes an API observable and a BaseObserver to addDisposable, and
 * each observer shows the loading dialog in toStart and dismisses it in completed. A successful
 * response goes to that method's own success callback, code "401" goes to showRelogin, and any
 * other server failure goes to showError with code 0. Errors raised by the observer reach
 * showError with their own code.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ICubingCheckContract
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 审核
 *
 */
class CubingCheckPresenter(mView: ICubingCheckContract.View) :
    BasePresenter<ICubingCheckContract.View>(), ICubingCheckContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * A successful response carries the contact record as its body, which goes to getByIdSuccess;
     * a null response yields code 0 and a fixed message saying the data could not be fetched.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getCubingContactById(map),
            object : BaseObserver<ComResponse<CubingContactMainDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<CubingContactMainDTO>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getByIdSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }

                }

                // Observer errors pass their own errCode through, unlike server-side failures,
                // which always use 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)

                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }

            })
    }

    /**
     * The three check methods differ only in the API call and the success callback. Each receives
     * a ComResponse whose String body goes straight to the view, so any change to the response
     * handling must be made in all of them.
     */
    override fun doManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doCubingContactManagerCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.doManagerCheckSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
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
     * The gauger check sends the same kind of map parameters to its own endpoint and reports
     * through doGaugerCheckSuccess.
     */
    override fun doGaugerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doCubingContactGaugerCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.doGaugerCheckSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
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

    override fun doCheckerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doCubingContactCheckerCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    // Without a response, the checker step reports code 0 and never reaches
                    // doCheckerCheckSuccess.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.doCheckerCheckSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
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
     * sendNotice uses the same String-bodied response as the check calls. Nothing here makes a
     * notice wait for a check; each call runs on its own.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map),
            object : BaseObserver<ComResponse<String>>() {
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
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }

                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)

                }

                // The dialog shown in toStart is dismissed here; when several of these calls
                // overlap, each one shows and dismisses the dialog separately.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }

            })
    }
}
