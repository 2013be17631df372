/*
 * Loads, creates and updates a safety check record and fetches a list of new sub items, reporting
 * each result to the attached view. Every request goes through createNewApiStore and
 * addDisposable, with a BaseObserver that shows the loading dialog on start and dismisses it on
 * completion. Unlike the deduction presenters, onSuccess here has no relogin branch. Any response
 * with success false, whatever its code, ends in showError with code 0 and the server's message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISafeCheckAddContract
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.model.SafeCheckMainVM
import com.drarenex.mt_home.mvp.model.SafeCheckSubDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * The view is attached at construction, before any request method can call back through baseView.
 */
class SafeCheckAddPresenter(mView: ISafeCheckAddContract.View) : BasePresenter<ISafeCheckAddContract.View>(), ISafeCheckAddContract.Presenter{
    init {
        attachView(mView)
    }

    /**
     * Fetches one main record using the map as request parameters; its SafeCheckMainDTO body goes
     * to getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getSafeCheckById(map),
            object : BaseObserver<ComResponse<SafeCheckMainDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<SafeCheckMainDTO>?) {
                    // A null response is reported with code 0 and a fixed message, the same code
                    // used for server-side failures, so the two cannot be told apart by code.
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    // Example: a reply with success=false and code "401" still reaches
                    // showError(0, message) here, not a relogin prompt.
                    if (data!!.success){
                        baseView.getByIdSuccess(data!!.body)
                    }else{
                        baseView.showError(0,data!!.message!!)
                    }
                }

                // Errors raised by BaseObserver keep their own errCode rather than the 0 used for
                // failed responses.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Fetches the list of new sub items; the list body is passed to getNewSubItemListSuccess as
     * received, without copying.
     */
    override fun getNewSubItemList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getSafeCheckNewSubItemList(map),object:
            BaseObserver<ComResponse<List<SafeCheckSubDTO>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<SafeCheckSubDTO>>?) {
                if (null == data){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data!!.success) {
                    baseView.getNewSubItemListSuccess(data!!.body)
                }else{
                    baseView.showError(0,data!!.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Sends the main view model to create a record. Insert and update differ only in the api call
     * and the view callback, so a change to the response handling has to be made in both.
     */
    override fun insertSafeCheck(vm: SafeCheckMainVM) {
        addDisposable(
            createNewApiStore().insertSafeCheck(vm),
            object : BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success) { baseView.insertSafeCheckSuccess(data!!.body) }
                    else{
                        baseView.showError(0,data!!.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Update counterpart of insertSafeCheck, sending the same view model type; the String body of
     * a success goes to updateSafeCheckSuccess.
     */
    override fun updateSafeCheck(vm: SafeCheckMainVM) {
        addDisposable(
            createNewApiStore().updateSafeCheck(vm),
            object : BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success) { baseView.updateSafeCheckSuccess(data!!.body) }
                    else{
                        baseView.showError(0,data!!.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
