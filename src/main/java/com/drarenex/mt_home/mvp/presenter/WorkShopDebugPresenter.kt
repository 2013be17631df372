/*
 * Runs the workshop debug screen's network requests and hands each result back to the attached
 * view. Each method builds a call from createNewApiStore and passes it with a BaseObserver to
 * addDisposable. The observer turns the response into one view callback: a success callback with
 * the body, a relogin prompt for code 401, or an error message. The loading dialog is shown in
 * toStart and closed in completed. The view is attached in the init block, so it is set before any
 * request method can run.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkShopDebugContract
import com.drarenex.mt_home.mvp.model.ProductDTO
import com.drarenex.mt_home.mvp.model.WorkshopDebugVM
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

/**
 * The view comes in through the constructor instead of a separate attach call, so baseView is
 * already set once the presenter exists.
 */
class WorkShopDebugPresenter(mView: IWorkShopDebugContract.View) :
    BasePresenter<IWorkShopDebugContract.View>(),
    IWorkShopDebugContract.Presenter {
    init {
        // This has to happen before any request, because every observer callback below reads
        // baseView.
        attachView(mView)
    }

    /**
     * Asks for the execution department of a product code. The map goes to the API store as it is,
     * and the string body goes to getExecDeptByProductCodeSuccess.
     */
    override fun getExecDeptByProductCode(map: Map<String, String>) {
        addDisposable(createNewApiStore().getExecDeptByProductCode(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                // A null response is reported with code 0 and a fixed message instead of being
                // passed on, so success callbacks only ever get a non-null response.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                // The outcome depends on the success flag alone, and body is passed to the view
                // unchecked.
                if (data.success) {
                    baseView.getExecDeptByProductCodeSuccess(data.body)
                } else {
                    // The code is compared as a string. For example, code "401" goes to
                    // showRelogin, while "500" goes to showError with code 0.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // The loading dialog opens when the request starts and is closed again in completed.
            override fun toStart() {
                baseView.showLoadDialog()
            }

            // Failures that reach this callback keep their own errCode, unlike failures reported
            // in the response above, which always use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Same flow as the department lookup, but the body is a ProductDTO for the lot given in the
     * map.
     */
    override fun getProductByLot(map: Map<String, String>) {
        addDisposable(createNewApiStore().getProductByLot(map), object : BaseObserver<ComResponse<ProductDTO>>() {
            override fun onSuccess(data: ComResponse<ProductDTO>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getProductByLotSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
     * Takes no parameters, and the list of remark strings goes to getTrimRemarkListSuccess.
     */
    override fun getTrimRemarkList() {
        addDisposable(createNewApiStore().getWorkshopDebugTrimRemarkList(), object : BaseObserver<ComResponse<List<String>>>() {
            override fun onSuccess(data: ComResponse<List<String>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getTrimRemarkListSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
     * Sends the whole WorkshopDebugVM as the request, and the returned string body goes to
     * saveRecordSuccess.
     */
    override fun saveRecord(vm: WorkshopDebugVM) {
        addDisposable(createNewApiStore().saveWorkshopDebugRecord(vm), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.saveRecordSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
     * Passes both the parameter map and the file body to uploadFile, and the returned string body
     * goes to uploadImageSuccess.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map, body), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.uploadImageSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
