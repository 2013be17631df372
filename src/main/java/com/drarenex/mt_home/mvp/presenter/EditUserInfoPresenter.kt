/*
 * Submits edited user info and reports the result to the attached view. updateUserInfo hands the
 * API call and an observer to addDisposable, and the observer shows a loading dialog at start and
 * dismisses it in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEditUserInfoContract
import com.drarenex.mt_home.network.BaseObserver

class EditUserInfoPresenter(mView:IEditUserInfoContract.View):BasePresenter<IEditUserInfoContract.View>(),IEditUserInfoContract.Presenter {

    init {
        // Run in init so baseView is set before updateUserInfo is called.
        attachView(mView)
    }

    override fun updateUserInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().updateUserInfo(map),object : BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                // Success passes the String body on; a failure whose code is not "401" shows the
                // server message with code 0, unlike onError, which passes its own code.
                if (data.success){
                    baseView.updateUserInfoSuccess(data.body)
                }else{
                    // "401" means the session is no longer valid
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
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
