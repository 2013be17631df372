/*
 * Sends daily-check requests for a create screen and hands each reply to its View: load one check,
 * load the type list, submit a new check, delete a sub-check, delete an image file and upload an
 * image. Every method passes a request from createNewApiStore() to addDisposable along with a
 * BaseObserver. All callbacks report through the View attached in the constructor. Each observer
 * sorts a reply the same way: a null reply or a failed one becomes showError, a code equal to the
 * string "401" becomes showRelogin, and a successful reply hands its body to that method's own
 * success callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IDailyCheckCreateContract
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean
import com.drarenex.mt_home.mvp.model.DailyCheckTypeBean
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody
import java.io.IOException

class DailyCheckCreatePresenter : BasePresenter<IDailyCheckCreateContract.View>, IDailyCheckCreateContract.Presenter {

    /**
     * The view is attached here, before any request can be made, because every callback below
     * reports through baseView.
     */
    constructor(mView: IDailyCheckCreateContract.View) : super() {
        attachView(mView)
    }

    /**
     * Sends map to getDailyCheckById and passes the DailyCheckMainBean body to
     * getDailyCheckInfoSuccess.
     */
    override fun getDailyCheckInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDailyCheckById(map), object : BaseObserver<ComResponse<DailyCheckMainBean>>() {
            override fun onSuccess(data: ComResponse<DailyCheckMainBean>?) {
                // A null reply has no code or message, so it is reported with error code 0 and a
                // fixed text instead of a server message.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                // success is checked before code, so a successful reply reaches the success
                // callback whatever its code, and only failed replies are split into "401" and
                // other errors.
                if (data.success) {
                    baseView.getDailyCheckInfoSuccess(data.body)
                } else if (data.code == "401") {
                    // The code is compared as a string, so only an exact "401" goes to showRelogin
                    // instead of showError.
                    baseView.showRelogin(data.message!!)
                } else {
                    // Every other failure also uses error code 0, so by code alone the view cannot
                    // tell it from the null-reply case.
                    baseView.showError(0, data.message!!)
                }
            }

            // Failures raised by BaseObserver itself keep their own errCode, while the server
            // failures above are always sent with 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // toStart shows the loading dialog and completed hides it, so the two bracket the
            // request.
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    override fun getDailyCheckTypeList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDailyCheckTypeList(map), object : BaseObserver<ComResponse<List<DailyCheckTypeBean>>>() {
            override fun onSuccess(data: ComResponse<List<DailyCheckTypeBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // The type list is copied into a new mutable list for the view, and a null
                    // body stays null through the safe call.
                    baseView.getDailyCheckTypeListSuccess(data.body?.toMutableList())
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Sends the whole DailyCheckMainBean as the request and passes the server's string body to
     * createDailyCheckSuccess.
     */
    override fun createDailyCheck(vm: DailyCheckMainBean) {
        addDisposable(createNewApiStore().createDailyCheck(vm), object : BaseObserver<ComResponse<String>>() {
            // @Throws only declares IOException for Java callers; Kotlin does not check it.
            @Throws(IOException::class)
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.createDailyCheckSuccess(data.body)
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            // Unlike every other request in this presenter, completion here does not call
            // dismissLoadDialog.
            override fun completed() {

            }
        })
    }

    /**
     * Sends map to the deleteDailySubCheck endpoint and reports the string body through
     * deleteDirectorSuccess.
     */
    override fun deleteDirector(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteDailySubCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.deleteDirectorSuccess(data.body)
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Sends map to deleteDailyCheckImageFile and passes the string body to deleteImageFileSuccess.
     */
    override fun deleteImageFile(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteDailyCheckImageFile(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.deleteImageFileSuccess(data.body)
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * map carries the request parameters and body is the RequestBody to upload. Both go to
     * uploadFile, and the returned string goes to uploadImageSuccess.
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
                } else if (data.code == "401") {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
