/*
 * Presenter for one opinion's detail screen: it loads the opinion, loads its replies and posts a
 * new reply. Each method gets an observable from createNewApiStore() and passes it to
 * addDisposable with a BaseObserver whose callbacks drive the attached view. toStart shows the
 * loading dialog and completed dismisses it. onSuccess sends the unwrapped ComResponse to a view
 * success callback, sends code "401" to a re-login prompt, and sends any other failure to
 * showError with code 0. The view is attached in init, so baseView is set before any request
 * method can run.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOpinionReplyContract
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.mvp.model.OpinionReplyBean
import com.drarenex.mt_home.network.BaseObserver

class OpinionReplyPresenter(mView: IOpinionReplyContract.View) : BasePresenter<IOpinionReplyContract.View>(),
    IOpinionReplyContract.Presenter {
    /**
     * Attaching here, in the constructor, is what lets every observer callback below use baseView
     * without a null check of its own.
     */
    init {
        attachView(mView)
    }

    override fun getOpinionById(map: Map<String, String>) {
        val response = createNewApiStore().getOpinionById(map)
        addDisposable(response, object : BaseObserver<ComResponse<OpinionBean>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<OpinionBean>?) {
                // A null response is reported with error code 0 and a fixed failure message, so it
                // is handled the same way as a server-side failure.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                // success decides the branch. When it is false, message must be non-null, because
                // the !! below throws otherwise.
                if (data.success) {
                    // The body is handed to the view as received, with no null or empty check.
                    baseView.getOpinionByIdSuccess(data.body)
                } else {
                    // The code is compared as a string. "401" asks the user to log in again, and
                    // every other code goes to showError.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Transport errors keep the errCode from BaseObserver, unlike server failures, which
            // always report 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Uses the same flow as getOpinionById, but the body is a reply list that goes to
     * getOpinionReplyListByIdSuccess.
     */
    override fun getOpinionReplyListById(map: Map<String, String>) {
        val response = createNewApiStore().getOpinionReplyListById(map)
        addDisposable(response, object : BaseObserver<ComResponse<List<OpinionReplyBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<OpinionReplyBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getOpinionReplyListByIdSuccess(data.body)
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
     * Submits a reply built from map. The server's string body is passed to
     * createOpinionReplySuccess.
     */
    override fun createOpinionReply(map: Map<String, String>) {
        val response = createNewApiStore().createOpinionReply(map)
        addDisposable(response, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.createOpinionReplySuccess(data.body)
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
