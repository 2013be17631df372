/*
 * Serves the clothes-size and shoe-size screen. Two methods fetch data dictionary lists and two
 * save the user's sizes. Each method hands a call from createNewApiStore and an anonymous
 * BaseObserver to addDisposable. Every observer works the same way: toStart shows the load dialog,
 * completed dismisses it and onError forwards the error code and message. onSuccess sorts the
 * ComResponse into a view success callback, a re-login prompt when code is the string "401", or an
 * error with code 0. The view given to the constructor is attached in init, before any of the four
 * methods can run.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IUserClothesSizeContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.network.BaseObserver

class UserClothesSizePresenter(mView: IUserClothesSizeContract.View
) : BasePresenter<IUserClothesSizeContract.View>(), IUserClothesSizeContract.Presenter {

    /**
     * Attaching here means constructing the presenter is the only setup needed before its request
     * methods can report to baseView.
     */
    init {
        attachView(mView)
    }


    /**
     * The clothes list and the shoe list use the same getDataDictionaryList call; the two methods
     * differ only in the view callback they report to, so which list comes back depends on the map
     * the caller passes.
     */
    override fun getClothesSizeList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore()
                .getDataDictionaryList(
                    map
                ), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
                // This load dialog stays up until completed dismisses it.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                    // A null response becomes an error with code 0 and a fixed message, and the
                    // return stops the when below from running.
                    if (data == null) {
                        baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                        return
                    }
                    when {
                        // Branches are tested in order, so a response with success set never
                        // reaches the "401" check; code is compared as a string. The success
                        // branch uses !! on body, so it expects the list to be present.
                        data.success -> baseView.getClothesSizeListSuccess(data.body!!)
                        // Only a failed response whose code is exactly "401" asks the view to
                        // re-login, passing the server message; every other failure goes to
                        // showError with code 0.
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
                    }
                }

                // Transport-level failures reach the view with the observer's own code and
                // message, untouched.
                override fun onError(errCode:Int,msg: String) {
                    baseView.showError(errCode,msg)
                }

                // completed is where the dialog from toStart is closed, so the view does not hide
                // it in its success or error handlers.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Same steps as getClothesSizeList on the same endpoint; only the success callback,
     * getShoesSizeListSuccess, differs.
     */
    override fun getShoesSizeList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore()
                .getDataDictionaryList(
                    map
                ), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                    if (data == null) {
                        baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                        return
                    }
                    when {
                        data.success -> baseView.getShoesSizeListSuccess(data.body!!)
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
    /**
     * Sends the chosen clothes size through updateUserClothesSize and expects a String body back.
     */
    override fun updateUserClothesSize(map: Map<String, String>) {
        addDisposable(createNewApiStore().updateUserClothesSize(map), object :
            BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    return
                }
                when {
                    // Unlike the list methods, a null body is replaced with an empty string, so a
                    // successful update still reaches the view when the server sends no body.
                    data.success -> baseView.updateUserClothesSizeSuccess(data.body ?: "")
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

    /**
     * Same handling as updateUserClothesSize, but it calls updateUserShoesSize and reports success
     * through updateUserShoesSizeSuccess.
     */
    override fun updateUserShoesSize(map: Map<String, String>) {
        addDisposable(createNewApiStore().updateUserShoesSize(map), object :
            BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    return
                }
                when {
                    data.success -> baseView.updateUserShoesSizeSuccess(data.body ?: "")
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
