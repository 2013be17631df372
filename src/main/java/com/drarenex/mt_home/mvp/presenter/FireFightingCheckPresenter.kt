/*
 * Drives a fire-fighting check screen with three independent requests: load a record, upload an
 * image and save the check record. Each method builds its call from createNewApiStore, registers
 * an observer with addDisposable and reports back through baseView in the same way. The dialog is
 * shown on start, a success callback runs when the success flag is set, showRelogin handles code
 * "401", showError handles the rest, and the dialog is dismissed on completion. The methods share
 * no state beyond the attached view, so this class imposes no order on them.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IFireFightingCheckContract
import com.drarenex.mt_home.mvp.model.FireFightingDTO
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

/**
 * @Description:消防检查
 */
class FireFightingCheckPresenter(
        mView: IFireFightingCheckContract.View
) : BasePresenter<IFireFightingCheckContract.View>(),
        IFireFightingCheckContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The map goes unchanged to getFireFightingById, and on success the FireFightingDTO from the
     * response body is handed to getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getFireFightingById(map), object : BaseObserver<ComResponse<FireFightingDTO>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<FireFightingDTO>?) {
                // A missing response object is reported as error code 0 with a fixed message,
                // never as a re-login.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if(data.success){
                    baseView.getByIdSuccess(data.body!!)
                }else{
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0,data.message!!)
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
     * Both the map and the RequestBody are forwarded unchanged to uploadFile; on success the
     * String in the response body goes to uploadImageSuccess.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map, body), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if(data.success){
                    baseView.uploadImageSuccess(data.body!!)
                }else{
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0,data.message!!)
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

    /** 保存消防检查记录 */
    override fun saveCheckInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().saveFireFightingCheckInfo(map), object : BaseObserver<ComResponse<String>>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if(data.success){
                    // Here a null body becomes an empty string, unlike getById and uploadImage, so
                    // the view always receives a non-null String after a successful save.
                    baseView.saveCheckInfoSuccess(data.body ?: "")
                }else{
                    // showError receives code 0 for null or unsuccessful replies here, while
                    // onError passes on the errCode supplied by BaseObserver.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0,data.message!!)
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


}
