/*
 * Backs an evaluation record screen with four independent requests: one evaluation document by id,
 * one record by id, the evaluators for a document, and saving a record. Three of them take a
 * string map, and the save takes an EvaluateRecordMainVM body. Each call creates a new API store,
 * registers the request through addDisposable and handles the reply the same way. It shows the
 * load dialog in toStart, dismisses it in completed, sends a null or failed reply to showError or
 * showRelogin, and passes a successful reply's body to the matching success method.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEvaluateRecordContract
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainVM
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class EvaluateRecordPresenter(mView: IEvaluateRecordContract.View) : BasePresenter<IEvaluateRecordContract.View>(), IEvaluateRecordContract.Presenter {
    /**
     * Attaching in init means every callback below can use baseView without a separate setup call.
     */
    init {
        attachView(mView)
    }

    override fun getEvaluateDocById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEvaluateDocById(map), object : BaseObserver<ComResponse<EvaluateDocMainDTO>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<EvaluateDocMainDTO>?) {
                // With no response object there is neither a code nor a message, so a fixed
                // message with code 0 is shown and handling stops.
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getEvaluateDocByIdSuccess(data.body)
                }else{
                    // A failed reply whose code is "401" triggers showRelogin with the server
                    // message; a code like "403" falls through to showError with code 0.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    }else {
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

    override fun getRecordById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEvaluateRecordById(map), object : BaseObserver<ComResponse<EvaluateRecordMainDTO>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<EvaluateRecordMainDTO>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getRecordByIdSuccess(data.body)
                }else{
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    }else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // The load dialog opened in toStart is closed only here, so each request pairs one
            // show with one dismiss through this callback.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    override fun getEvaluatorList(map: Map<String, String>) {
        // The evaluator list is parsed as ComResponse<List<UserBean>>, so the view receives the
        // body list exactly as it came, even if it is empty.
        addDisposable(createNewApiStore().getEvaluatorListByDocId(map), object : BaseObserver<ComResponse<List<UserBean>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getEvaluatorListSuccess(data.body)
                }else{
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    }else {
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
     * Unlike the other three methods, this one sends the view model object itself to
     * saveEvaluateRecord rather than a string map.
     */
    override fun saveEvaluateRecord(body: EvaluateRecordMainVM) {
        addDisposable(createNewApiStore().saveEvaluateRecord(body),
            object : BaseObserver<ComResponse<String>>(){

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.saveEvaluateRecordSuccess(data.body)
                    }else{
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        }else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                // Errors from the observer keep their own code, so the view can tell them apart
                // from server failures reported with code 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
