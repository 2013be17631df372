/*
 * Submits a new opinion and uploads an image, reporting each step to the attached view.
 * createOpinion sends an OpinionVM object, while uploadImage sends a parameter map plus a raw
 * okhttp RequestBody. Both hand their request and an observer to addDisposable. Each observer
 * shows the loading dialog on start, hides it on completion, and sorts the response into success,
 * re-login or error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOpinionAddContract
import com.drarenex.mt_home.mvp.model.OpinionVM
import com.drarenex.mt_home.network.BaseObserver
import java.io.IOException

import okhttp3.RequestBody

class OpinionAddPresenter(mView: IOpinionAddContract.View) : BasePresenter<IOpinionAddContract.View>(),
    IOpinionAddContract.Presenter {
    init {
        this.attachView(mView)
    }

    override fun createOpinion(opinionVM: OpinionVM) {
        addDisposable(createNewApiStore().createOpinion(opinionVM),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                @Throws(IOException::class)
                override fun onSuccess(data: ComResponse<String>?) {
                    // A failed response is treated as needing re-login only when its code string
                    // equals "401". Any other code shows the message, which !! requires to be
                    // present.
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.createOpinionSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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
     * The map and body are forwarded unchanged to uploadFile. On success, the String body the
     * server returns is passed to uploadImageSuccess as is.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map, body),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.uploadImageSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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
