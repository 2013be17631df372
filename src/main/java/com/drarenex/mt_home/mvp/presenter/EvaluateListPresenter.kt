/*
 * Drives an evaluation list screen by fetching records, fetching documents and deleting a record
 * for the attached view. Each method builds its request from a new API store and registers it
 * through addDisposable with an anonymous observer. Every reply is handled the same way: the load
 * dialog opens in toStart and closes in completed, and a null or failed reply goes to showError or
 * showRelogin. Only a successful reply passes its body to the matching success method. The three
 * requests share no state in this class.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEvaluateListContract
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO
import com.drarenex.mt_home.network.BaseObserver

class EvaluateListPresenter(mView: IEvaluateListContract.View) : BasePresenter<IEvaluateListContract.View>(), IEvaluateListContract.Presenter {

    /**
     * The view is attached when the presenter is built, so the callbacks below can reach it
     * through baseView.
     */
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEvaluateRecordListByUserId(map), object : BaseObserver<ComResponse<List<EvaluateRecordMainDTO>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<EvaluateRecordMainDTO>>?) {
                // This case is reported with error code 0 rather than a transport code, which sets
                // it apart from failures delivered through onError.
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getListSuccess(data.body)
                }else{
                    // Only the exact string "401" routes to showRelogin; a failed reply with any
                    // other code shows the server message instead.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    }else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Transport-level failures keep the code given by the observer, unlike the
            // server-reported failures above, which always use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    override fun getEvaluateDocList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEvaluateDocListByUserId(map), object : BaseObserver<ComResponse<List<EvaluateDocMainDTO>>>(){

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<EvaluateDocMainDTO>>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getEvaluateDocListSuccess(data.body)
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

    override fun deleteEvaluateRecord(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteEvaluateRecord(map),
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
                        // The success body of a delete is a String passed through as is; this
                        // method does not reload either list itself.
                        baseView.deleteEvaluateRecordSuccess(data.body)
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
}
