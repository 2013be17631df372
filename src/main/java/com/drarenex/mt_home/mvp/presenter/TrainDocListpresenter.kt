/*
 * Loads data for a training document screen through four requests: document types, file types, a
 * test-paper eligibility check and the documents of a user. Each method passes its query map to
 * the matching API store call and wraps the reply in a BaseObserver registered through
 * addDisposable. Every observer shows the loading dialog in toStart, hides it in completed, and
 * sorts the reply into a success callback, a relogin prompt or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ITrainDocListContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.TrainDocBean
import com.drarenex.mt_home.network.BaseObserver

class TrainDocListpresenter(mView: ITrainDocListContract.View) : BasePresenter<ITrainDocListContract.View>(), ITrainDocListContract.Presenter {

    /**
     * attachView runs at construction so baseView is set before the first request is sent.
     */
    init {
        attachView(mView)
    }

    /**
     * Document type and file type lists share the DataDictionaryDTO element type but use separate
     * API calls and separate view callbacks.
     */
    override fun getDocTypeList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDocTypeList(map), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                // A null reply gets a fixed failure text with error code 0, since there is no
                // server message to show.
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        baseView.getDocTypeListSuccess(data.body)
                    else {
                        // The code is matched as a string: a reply with success false and code
                        // "401" goes to showRelogin with the server message, while code "500"
                        // would reach showError(0, message).
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Failures reported to onError carry their own error code, unlike the reply-level
            // failures in onSuccess, which this observer reports with 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    override fun getFileTypeList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getFileTypeList(map), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        baseView.getFileTypeListSuccess(data.body)
                    else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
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
     * Unlike the list requests, the eligibility check returns a single String body, which is
     * forwarded unchanged to canTestPaperSuccess.
     */
    override fun canTestPaper(map: Map<String, String>) {
        addDisposable(createNewApiStore().canTestPaper(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        baseView.canTestPaperSuccess(data.body)
                    else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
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
     * The TrainDocBean list body, which may be null, is passed as is to getDocListByUserIdSuccess.
     */
    override fun getDocListByUserId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDocListByUserId(map), object : BaseObserver<ComResponse<List<TrainDocBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<TrainDocBean>>?) {
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        baseView.getDocListByUserIdSuccess(data.body)
                    else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                // Closes the dialog opened in toStart; this presenter never closes it in onSuccess
                // or onError, only here.
                baseView.dismissLoadDialog()
            }

        })
    }
}
