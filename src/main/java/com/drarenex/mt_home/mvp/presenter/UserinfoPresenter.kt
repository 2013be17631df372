/*
 * Serves the user-info screen with two separate requests. canUpdateUserPhoto asks the server
 * whether the photo may be changed, and uploadImage sends a new photo through uploadFile. The
 * methods do not call each other, so any check-before-upload order is up to the view. Both
 * register a BaseObserver through addDisposable. The observer shows a load dialog in toStart,
 * hides it in completed, and sorts the result into success, re-login for code "401", or an error
 * with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IUserinfoContract
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class UserinfoPresenter(mView: IUserinfoContract.View
) : BasePresenter<IUserinfoContract.View>(), IUserinfoContract.Presenter {

    init {
        attachView(mView)
    }


    /**
     * The Boolean answer comes back in the response body.
     */
    override fun canUpdateUserPhoto(map: Map<String, String>) {
        addDisposable(createNewApiStore().canUpdateUserPhoto(map), object :
            BaseObserver<ComResponse<Boolean>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<Boolean>?) {
                if (data == null) {
                    baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    return
                }
                when {
                    // The body is unwrapped with !!, so a successful response is expected to carry
                    // true or false, not null.
                    data.success -> baseView.canUpdateUserPhotoSuccess(data.body!!)
                    data.code == "401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int,msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Same upload handling as in UserPhotoPresenter: map and RequestBody go to uploadFile, and the
     * String result goes to the view.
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
                        // Here body may reach uploadImageSuccess as null, unlike the Boolean
                        // result above.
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
