/*
 * Backs the view that creates a SEQKoukuan deduction: it loads one existing deduction, the type
 * list and the supplier list, submits the filled-in view model and uploads an image, each as a
 * single network request. Every method passes an observable from an api store to addDisposable
 * together with a BaseObserver whose callbacks report back to the view. toStart shows the loading
 * dialog, completed dismisses it, and onSuccess sorts the ComResponse into a success callback, a
 * relogin prompt or an error. All requests except the image upload go through
 * createNewMTMesApiStore.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISEQKoukuanCreateContract
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanSupplierBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

/**
 * The view passed in is attached in init, so it is in place before any request method can call
 * back into it through baseView.
 */
class SEQKoukuanCreatePresenter(mView: ISEQKoukuanCreateContract.View)  : BasePresenter<ISEQKoukuanCreateContract.View>(), ISEQKoukuanCreateContract.Presenter{

    init {
        attachView(mView)
    }

    /**
     * Fetches one deduction, sending the map unchanged as the request parameters; on success the
     * SEQKoukuanBean body goes to getDeductionByIdSuccess.
     */
    override fun getDeductionById(map: Map<String, String>) {
        addDisposable(
            createNewMTMesApiStore().getSEQKoukuanDeductionById(map),
            object :BaseObserver<ComResponse<SEQKoukuanBean>>() {
                // Shows the loading dialog as the request starts; it is closed only in completed,
                // not in onSuccess or onError.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<SEQKoukuanBean>?) {
                    // A null response is reported with code 0 and a fixed message, the same code
                    // used for server-side failures below, so the view cannot tell these two cases
                    // apart by code.
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    // The success flag alone picks the branch, and the code field is read only on
                    // failure. Example: success=false with code "401" ends in showRelogin, while
                    // success=false with code "500" ends in showError(0, message).
                    if (data!!.success){
                        baseView.getDeductionByIdSuccess(data!!.body)
                    }else{
                        // The code is compared as text, so only the exact string "401" triggers
                        // the relogin prompt.
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
                        }
                    }
                }

                // Errors reported by BaseObserver itself keep their own errCode, unlike the fixed
                // 0 used for failed responses.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Loads the deduction types with the same handling as getDeductionById; the list body is
     * handed to getKoukuanTypeSuccess as received.
     */
    override fun getKoukuanType(map: Map<String, String>) {
        addDisposable(
            createNewMTMesApiStore().getSEQKoukuanTypeList(map),
            object :BaseObserver<ComResponse<List<SEQKoukuanTypeBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<SEQKoukuanTypeBean>>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success){
                        baseView.getKoukuanTypeSuccess(data!!.body)
                    }else{
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
                        }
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
     * Loads the supplier list with the same handling; the body goes to getSupplierListSuccess
     * without copying.
     */
    override fun getSupplierList(map: Map<String, String>) {
        addDisposable(
            createNewMTMesApiStore().getSEQKoukuanSupplierList(map),
            object: BaseObserver<ComResponse<List<SEQKoukuanSupplierBean>>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<SEQKoukuanSupplierBean>>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success){
                        baseView.getSupplierListSuccess(data!!.body)
                    }else{
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
                        }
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
     * Sends the whole view model in one request; the String body of a successful reply is handed
     * to submitSuccess as is.
     */
    override fun submit(vm: SEQKoukuanVM) {
        addDisposable(
            createNewMTMesApiStore().createSEQKoukuanDeduction(vm),
            object :BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success){
                        baseView.submitSuccess(data!!.body)
                    }else{
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
                        }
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
     * Uploads a file body through createNewApiStore instead of the MTMes store used by the other
     * requests; the map goes along with the body, and the String body of a successful reply is
     * given to uploadImageSuccess.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map,body),
            object: BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success){
                        baseView.uploadImageSuccess(data!!.body)
                    }else{
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog() }

                // Declared after completed, but the order of overrides has no effect; the dialog
                // is shown when the upload starts, as in the other requests.
                override fun toStart() {
                    baseView.showLoadDialog()
                }
            })
    }

}
