/*
 * Drives the vacation request screen by sending each request through the store from
 * createNewApiStore, registering it with addDisposable, and reporting the outcome to the view
 * attached at construction. Every method follows the same cycle. toStart shows a loading dialog,
 * onSuccess sorts the decoded ComResponse into a null, success, code "401" or other-failure case,
 * onError forwards the observer's code and message, and completed dismisses the dialog. Apart from
 * the attached view the presenter keeps no state between calls, so it imposes no order on them.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationUserContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.VacationUsedDays
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody
import java.io.IOException

class VacationUserPresenter(mView: IVacationUserContract.View) : BasePresenter<IVacationUserContract.View>(), IVacationUserContract.Presenter {

    /**
     * The view is attached at construction, so it is in place before any request method can run
     * and before any callback reports to it.
     */
    init {
        attachView(mView)
    }

    override fun getGMUserInfo(map: Map<String, String>) {
        // Sends the query map unchanged to getGMList and expects a list of UserBean entries. On
        // success data.body goes to getGMUserInfoSuccess as it stands.
        addDisposable(createNewApiStore().getGMList(map), object : BaseObserver<ComResponse<MutableList<UserBean>>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<UserBean>>?) {
                // Branches are tested top to bottom, so the success flag wins over the code. A
                // response with success true and code "401" still reaches getGMUserInfoSuccess,
                // while success false with code "401" calls showRelogin.
                when {
                    // A null response has no server message to show, so it is reported with code 0
                    // and a fixed message.
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.getGMUserInfoSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
                    }
                    else -> {
                        // Server-reported failures are shown with code 0, which keeps them apart
                        // from onError, where errCode comes from the observer.
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Failures raised by the observer arrive here with its own code and message, which are
            // shown unchanged.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    override fun getVacationUsedDays(map: Map<String, String>) {
        // Same flow as getGMUserInfo, but the body is a single VacationUsedDays object handed to
        // getVacationUsedDaysSuccess.
        addDisposable(createNewApiStore().getVacationUsedDays(map), object : BaseObserver<ComResponse<VacationUsedDays>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<VacationUsedDays>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.getVacationUsedDaysSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
                    }
                    else -> {
                        baseView.showError(0, data.message!!)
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

    override fun submitVacation(map: Map<String, String>) {
        // Submits the map through createVacation. The string body of a successful response goes to
        // submitVacationSuccess, and the other outcomes take the same null, "401" and error
        // branches.
        addDisposable(createNewApiStore().createVacation(map), object : BaseObserver<ComResponse<String>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            @Throws(IOException::class)
            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.submitVacationSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
                    }
                    else -> {
                        baseView.showError(0, data.message!!)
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

    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        // Sends the request body together with the map to uploadFile. The string body of a
        // successful response is passed to uploadImageSuccess.
        addDisposable(createNewApiStore().uploadFile(map, body), object : BaseObserver<ComResponse<String>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.uploadImageSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
                    }
                    else -> {
                        baseView.showError(0, data.message!!)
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

    override fun getVacationType(map: Map<String, String>) {
        // Queries getVacationTypeByUserId with the map and passes the returned DataDictionaryDTO
        // list to getVacationTypeSuccess.
        addDisposable(createNewApiStore().getVacationTypeByUserId(map), object : BaseObserver<ComResponse<MutableList<DataDictionaryDTO>>?>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<MutableList<DataDictionaryDTO>>?) {
                when {
                    data == null -> {
                        baseView.showError(0, "获取数据失败")

                    }
                    data.success -> {
                        baseView.getVacationTypeSuccess(data.body)
                    }
                    data.code == "401" -> {
                        baseView.showRelogin(data.message!!)
                    }
                    else -> {
                        baseView.showError(0, data.message!!)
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
