/*
 * Requests version info through the API store and routes the result back to the attached view. The
 * constructor attaches the view at once, so getVersion can use baseView right away. The loading
 * dialog is shown in toStart and dismissed in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISettingContract
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.update.UpdateInfoModel

class SettingPresenter(mView: ISettingContract.View) : BasePresenter<ISettingContract.View>(),
    ISettingContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getVersion() {

        addDisposable(createNewApiStore().getVersionInfo(), object : BaseObserver<ComResponse<UpdateInfoModel>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            // A null response and a response with success false both reach showError with code 0.
            // Only a successful response reaches getVersionSuccess, and its body may still be
            // null.
            override fun onSuccess(data: ComResponse<UpdateInfoModel>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }

                if (data.success) {
                    baseView.getVersionSuccess(data.body)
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
