/*
 * Drives an instruction check screen. It loads one instruction by id and loads lists of
 * CheckManager and LiableBean entries. It also submits manager, liable and group checks and sends
 * a notice. Each of the seven public methods passes the caller's map unchanged to its own api
 * store call and registers a BaseObserver through addDisposable. Every observer shows the loading
 * dialog in toStart and dismisses it in completed. Its onSuccess routes the response to a
 * method-specific success callback, a relogin prompt or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IInstructionCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.mvp.model.LiableBean
import com.drarenex.mt_home.network.BaseObserver

class InstructionCheckPresenter(mView: IInstructionCheckContract.View) : BasePresenter<IInstructionCheckContract.View>(), IInstructionCheckContract.Presenter {

    init {
        // Attaching in init means baseView is ready as soon as the presenter is constructed.
        this.attachView(mView)
    }

    override fun getOrderById(map: Map<String, String>) {
        // Loads one InstructionMainBean and hands its body to getOrderByIdSuccess.
        addDisposable(createNewApiStore().getInstructionById(map), object : BaseObserver<ComResponse<InstructionMainBean>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<InstructionMainBean>?) {
                // A null response skips every branch below and reports error code 0 with a fixed
                // message.
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                // success is tested with == true, so a null flag counts as failure and falls
                // through to the "401" check.
                if (data.success == true){
                    baseView.getOrderByIdSuccess(data.body)
                }else if (data.code == "401"){
                    // The code field is compared as a string; only the exact text "401" asks the
                    // user to log in again.
                    baseView.showRelogin(data.message!!)
                }else {
                    baseView.showError(0, data.message!!)
                }
            }

            // Failures reported by BaseObserver keep their own errCode, while the server-side
            // failures in onSuccess pass 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })

    }

    /**
     * Loads the CheckManager candidates and hands the list to getManagerListSuccess. The list may
     * be null if the response carried no body.
     */
    override fun getManagerList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getInstructionManagerList(map), object : BaseObserver<ComResponse<MutableList<CheckManager>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<CheckManager>>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true){
                    baseView.getManagerListSuccess(data.body)
                }else if (data.code == "401"){
                    baseView.showRelogin(data.message!!)
                }else {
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
     * Loads LiableBean entries the same way, and the view gets the nullable body through
     * getLiableListSuccess.
     */
    override fun getLiableList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getInstructionLiableList(map), object : BaseObserver<ComResponse<MutableList<LiableBean>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<LiableBean>>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true){
                    baseView.getLiableListSuccess(data.body)
                }else if (data.code == "401"){
                    baseView.showRelogin(data.message!!)
                }else {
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
     * Submits a manager check with the caller's map. The response body is a String that is
     * forwarded to doManagerCheckSuccess without inspection.
     */
    override fun doManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doInstructionManagerCheck(map), object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true){
                    baseView.doManagerCheckSuccess(data.body)
                }else if (data.code == "401"){
                    baseView.showRelogin(data.message!!)
                }else {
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
     * Submits the liable check and matches doManagerCheck step for step, apart from the api call
     * and the success callback.
     */
    override fun doLiableCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doInstructionLiableCheck(map), object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true){
                    baseView.doLiableCheckSuccess(data.body)
                }else if (data.code == "401"){
                    baseView.showRelogin(data.message!!)
                }else {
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
     * Submits the group check and forwards the String body to doGroupCheckSuccess.
     */
    override fun doGroupCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doInstructionGroupCheck(map), object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true){
                    baseView.doGroupCheckSuccess(data.body)
                }else if (data.code == "401"){
                    baseView.showRelogin(data.message!!)
                }else {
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
     * Sends a notice built from the map, and sendNoticeSuccess receives the String body. A null
     * response is still shown with the same fixed failure message as the other methods.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map), object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success == true){
                    baseView.sendNoticeSuccess(data.body)
                }else if (data.code == "401"){
                    baseView.showRelogin(data.message!!)
                }else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // The loading dialog is hidden here, the same pairing with toStart that every other
            // method in this class uses.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
