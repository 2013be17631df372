/*
 * Drives the questionnaire record screen by fetching one record, the topics for a year and a list
 * of scores, and by submitting a filled-in record, reporting each result to the attached view.
 * Every operation follows one pattern: an API store call is passed to addDisposable together with
 * a BaseObserver that opens a loading dialog in toStart and closes it in completed. Server
 * responses split into success, a "401" code that triggers re-login, and other failures shown with
 * error code 0. Errors raised through the observer's onError pass their own code and message to
 * showError. The requests are independent and share no state beyond the view.
 */
package com.drarenex.mt_home.mvp.presenter

import android.annotation.SuppressLint
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IQuestionnaireRecordContract
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordVM
import com.drarenex.mt_home.mvp.model.QuestionnaireScore
import com.drarenex.mt_home.mvp.model.QuestionnaireTopic
import com.drarenex.mt_home.network.BaseObserver

@SuppressLint("CheckResult")
class QuestionnaireRecordPresenter(mView: IQuestionnaireRecordContract.View) : BasePresenter<IQuestionnaireRecordContract.View>(), IQuestionnaireRecordContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The query map is handed to the API store unchanged, and its keys are not checked here.
     */
    override fun getRecordById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getQuestionnaireRecordById(map),
            object : BaseObserver<ComResponse<QuestionnaireRecord>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<QuestionnaireRecord>?) {
                    // A null response is reported as a failed fetch with code 0 and a fixed
                    // message, and the method returns without reaching the success or re-login
                    // paths.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // The single record is passed on as it is, so a successful response
                        // without a body reaches the view as null.
                        baseView.getRecordByIdSuccess(data.body)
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

    override fun getQuestionnaireTopicByYear(map: Map<String, String>) {
        addDisposable(createNewApiStore().getQuestionnaireTopicByYear(map),
            object : BaseObserver<ComResponse<List<QuestionnaireTopic>>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<List<QuestionnaireTopic>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // Unlike the list presenter, this passes the topic list through without
                        // copying, so the view gets the response's own list or null.
                        baseView.getQuestionnaireTopicByYearSuccess(data.body)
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

    override fun getQuestionnaireScoreList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getQuestionnaireScoreList(map),
            object : BaseObserver<ComResponse<List<QuestionnaireScore>>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<List<QuestionnaireScore>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // The score list is likewise passed through without copying, and a null
                        // body stays null.
                        baseView.getQuestionnaireScoreListSuccess(data.body)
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

    /**
     * Unlike the other calls, this sends a view-model object instead of a query map, and the reply
     * body is a string.
     */
    override fun saveRecord(vm: QuestionnaireRecordVM) {
        addDisposable(createNewApiStore().doQuestionnaireSaveRecord(vm),
            object : BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // The string body is passed through unchanged, including null when the
                        // server sends no body.
                        baseView.saveRecordSuccess(data.body)
                    }else if(data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                // Errors raised through the observer keep their own code, which sets them apart
                // from server failures, which are always shown as code 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
