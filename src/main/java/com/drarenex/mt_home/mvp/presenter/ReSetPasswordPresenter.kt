/*
 * Handles password reset in two steps: requesting a verification code and then submitting the new
 * password, each reported back to the attached view. Both requests are passed to addDisposable
 * with a BaseObserver that shows a loading dialog in toStart and dismisses it in completed. The
 * code request only tells success from failure, while the reset request also sends a "401" code to
 * the view's re-login handler.
 */
package com.drarenex.mt_home.mvp.presenter

import android.annotation.SuppressLint
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReSetPasswordContract
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.ResponseBody

@SuppressLint("CheckResult")
class ReSetPasswordPresenter(mView: IReSetPasswordContract.View) : BasePresenter<IReSetPasswordContract.View>(), IReSetPasswordContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The body is typed as a raw ResponseBody and never read, so success only calls
     * getVarcodeSuccess with no data.
     */
    override fun getVarcode(map: Map<String, String>) {
        addDisposable(createNewApiStore().getVarcode(map),
            object : BaseObserver<ComResponse<ResponseBody>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<ResponseBody>?) {
                    // A null response is reported with code 0 and a fixed message, and nothing
                    // else reaches the view.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getVarcodeSuccess()
                    }
                    else {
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
     * Sends the password view-model as the request body instead of a query map.
     */
    override fun reSetPassword(passwordVM: UserPasswordVM) {
        addDisposable(createNewApiStore().reSetPassword(passwordVM),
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
                        // The string body is passed through on success; a missing body is passed as "".
                        baseView.reSetPasswordSuccess(data.body ?: "")
                    }else if(data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                // Observer errors keep their own code, while server failures are always shown with
                // code 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
