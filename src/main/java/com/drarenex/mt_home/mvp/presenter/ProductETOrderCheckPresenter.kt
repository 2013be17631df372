/*
 * Backs the review screen for product exception transfer orders: it loads one order, loads the
 * list of managers who can review it, submits section and manager review decisions, and sends a
 * notice. Each method hands a request from createNewApiStore to addDisposable with an observer.
 * That observer shows the loading dialog in toStart, hides it in completed, and sorts replies into
 * success, a "401" relogin, or showError with code 0. Unlike the contact order presenter, the
 * success paths here do not pass the body as received. The two loads require a non-null body,
 * while the three string replies put an empty string in place of a null body.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProductETOrderCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.ProductETOrderMain
import com.drarenex.mt_home.network.BaseObserver

/**
 * @purpose 产品异常转移单提交审核
 */

class ProductETOrderCheckPresenter(mView: IProductETOrderCheckContract.View) :
        BasePresenter<IProductETOrderCheckContract.View>(), IProductETOrderCheckContract.Presenter {

    /**
     * The view is attached before any request, because all callbacks use baseView.
     */
    init {
        attachView(mView)
    }


    /**
     * 获取转移单信息
     */
    override fun getOrderById(map: Map<String, String>) {
        // Fetches one transfer order using the keys in the caller's map, and the result feeds
        // getOrderByIdSuccess.
        addDisposable(createNewApiStore().getProductExceptionTransferOrderById(map),
                object : BaseObserver<ComResponse<ProductETOrderMain>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<ProductETOrderMain>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            // The !! requires the body to be present whenever success is true,
                            // since a null body would throw a NullPointerException inside
                            // onSuccess instead of reaching the view.
                            baseView.getOrderByIdSuccess(data.body!!)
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
     * 获取管理人员列表
     */
    override fun getManagerList() {
        // Takes no parameters and runs as its own request, so if the view calls it together with
        // getOrderById, each call shows and hides the loading dialog separately.
        addDisposable(createNewApiStore().getProductETManagerList(),
                object : BaseObserver<ComResponse<List<CheckManager>>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<List<CheckManager>>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            // Same non-null rule as getOrderById: a successful reply must carry
                            // the list.
                            baseView.getManagerListSuccess(data.body!!)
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
     * 流程审核处理操作
     */
    override fun doSectionCheck(map: Map<String, String>) {
        // Submits a section review decision, forwarding the map unchanged to
        // doProductETSectionCheck.
        addDisposable(createNewApiStore().doProductETSectionCheck(map),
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
                            // A null body becomes "", so the callback always receives a string:
                            // for example, a reply with success true and no body yields
                            // doSectionCheckSuccess("").
                            baseView.doSectionCheckSuccess(data.body ?: "")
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
        // Manager-level counterpart of doSectionCheck, with its own endpoint and the same
        // empty-string fallback.
        addDisposable(createNewApiStore().doProductETManagerCheck(map),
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
                            // The same fallback applies: a successful reply without a body reaches
                            // doManagerCheckSuccess as "".
                            baseView.doManagerCheckSuccess(data.body ?: "")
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
        // Uses the same sendNotice endpoint as ProduceContactCheckPresenter, and only the
        // null-body fallback differs.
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
                            baseView.sendNoticeSuccess(data.body ?: "")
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
