/*
 * Uploads an image for the user-photo screen. uploadImage sends the query map and a RequestBody
 * through uploadFile and wraps the result in a BaseObserver registered with addDisposable. The
 * observer shows a load dialog in toStart and dismisses it in completed. Its result goes to the
 * view as uploadImageSuccess, a re-login prompt for code "401", or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IUserPhotoContract
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class UserPhotoPresenter(mView: IUserPhotoContract.View
) : BasePresenter<IUserPhotoContract.View>(), IUserPhotoContract.Presenter {

    init {
        attachView(mView)
    }


    /**
     * map and body go to uploadFile side by side; the body carries the file content.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(
            createNewApiStore()
                .uploadFile(
                    map,body ), object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                        return
                    }
                    when {
                        // The String body goes to the view as it is, without a null check, so
                        // uploadImageSuccess must accept a null value.
                        data.success -> baseView.uploadImageSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
                    }
                }

                override fun onError(errCode:Int,msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }


}
