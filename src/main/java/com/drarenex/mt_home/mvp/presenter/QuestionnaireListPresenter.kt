/*
 * Loads a user's questionnaire records and a list of integer years from the API store and hands
 * each result to the attached list view. Each request is passed to addDisposable together with a
 * BaseObserver whose toStart hook shows a loading dialog and whose completed hook dismisses it. A
 * response that comes back is routed three ways: success goes to the view's matching success
 * method, a "401" code asks the view to re-login, and any other failure is shown as an error with
 * code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import android.annotation.SuppressLint
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IQuestionnaireListContract
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord
import com.drarenex.mt_home.network.BaseObserver

@SuppressLint("CheckResult")
class QuestionnaireListPresenter(mView: IQuestionnaireListContract.View) : BasePresenter<IQuestionnaireListContract.View>(), IQuestionnaireListContract.Presenter {
    /**
     * Attaching during construction lets every observer below reach the view through baseView
     * without a separate setup call.
     */
    init {
        attachView(mView)
    }


    override fun getList(map: Map<String,String>) {
        addDisposable(createNewApiStore().getQuestionnaireRecordListByUserId(map),
            object : BaseObserver<ComResponse<List<QuestionnaireRecord>>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<List<QuestionnaireRecord>>?) {
                    // A null response is reported as a failed fetch with code 0 and a fixed
                    // message, and the method returns before the success or re-login checks.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // toMutableList copies the records into a new mutable list for the view,
                        // but a null body reaches the view as null rather than as an empty list.
                        baseView.getListSuccess(data.body?.toMutableList())
                    }else if(data.code == "401"){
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

    override fun getYearList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getQuestionnaireYearList(map),
            object : BaseObserver<ComResponse<List<Int>>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<List<Int>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // The years are copied into a new mutable list in the same way as the
                        // records in getList.
                        baseView.getYearListSuccess(data.body?.toMutableList())
                    }else if(data.code == "401"){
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
}
