/*
 * Drives the production contact order review screen: each public method sends the caller's map to
 * one endpoint from createNewApiStore and hands that request, with an observer, to addDisposable.
 * The view given to the constructor is attached at once, and every observer callback reaches the
 * screen through baseView. Each observer shows the loading dialog in toStart and hides it in
 * completed. In onSuccess it sorts the reply three ways: success passes the body to the matching
 * view callback, code "401" asks the user to log in again, and any other failure shows the server
 * message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProduceContactCheckContract
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * @purpose 生产联络单审核
 */

class ProduceContactCheckPresenter(mView: IProduceContactCheckContract.View) :
        BasePresenter<IProduceContactCheckContract.View>(), IProduceContactCheckContract.Presenter {

    /**
     * The view is attached here, before any request method can run, because every callback below
     * talks to the screen through baseView.
     */
    init {
        attachView(mView)
    }


    /**
     * 获取联络单信息
     */
    override fun getOrderById(map: Map<String, String>) {
        // The map is forwarded unchanged as the request parameters, and its keys are not checked
        // here. Example outcomes: success true gives getOrderByIdSuccess(body), success false with
        // code "401" gives showRelogin(message), and success false with code "500" gives
        // showError(0, message).
        addDisposable(createNewApiStore().getProduceContactById(map),
                object : BaseObserver<ComResponse<ProduceContactMainBean>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<ProduceContactMainBean>?) {
                        // A null reply is reported with error code 0 and a fixed message, and the
                        // return keeps the branches below from reading its fields.
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            baseView.getOrderByIdSuccess(data.body)
                        } else if(data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
                    }

                    // Request-level failures pass their own code and text to the view, while
                    // server-side rejections in onSuccess use code 0.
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
     * 流程审核处理操作
     */
    override fun doSectionCheck(map: Map<String, String>) {
        // Submits the section-level review step, and the reply's string body is passed as received
        // to doSectionCheckSuccess.
        addDisposable(createNewApiStore().doProduceContactSectionCheck(map),
                object : BaseObserver<ComResponse<String>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<String>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            baseView.doSectionCheckSuccess(data.body)
                        } else if(data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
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
     * 管理审核处理操作
     */
    override fun doManagerCheck(map: Map<String, String>){
        // Same flow as doSectionCheck, but against the manager review endpoint, with the result
        // going to doManagerCheckSuccess.
        addDisposable(createNewApiStore().doProduceContactManagerCheck(map),
                object : BaseObserver<ComResponse<String>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<String>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            baseView.doManagerCheckSuccess(data.body)
                        } else if(data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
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
     * 通知消息
     */
    override fun sendNotice(map: Map<String, String>){
        // Uses the api store's sendNotice call, the same one ProductETOrderCheckPresenter uses, so
        // only the view callbacks tie it to this screen.
        addDisposable(createNewApiStore().sendNotice(map),
                object : BaseObserver<ComResponse<String>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<String>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            baseView.sendNoticeSuccess(data.body)
                        } else if(data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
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
}
