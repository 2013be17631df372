/*
 * Presenter for the password screen. Each of its three operations sends one request through the
 * store from createNewApiStore and turns the ComResponse it gets back into one view callback. The
 * view passed to the constructor is attached at once, so every observer below reports through
 * baseView. Each request shows a loading dialog in toStart and dismisses it in completed. A server
 * code of "401" always leads to showRelogin, while other server failures go to an error callback
 * with the server message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISetPasswordContract
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.network.BaseObserver

class SetPasswordPresenter(mView: ISetPasswordContract.View) : BasePresenter<ISetPasswordContract.View>(),
    ISetPasswordContract.Presenter {

    /**
     * The view is attached in init so that it is bound before any request method can be called and
     * before its callbacks can run.
     */
    init {
        attachView(mView)
    }

    /**
     * Passes the map unchanged as the query for whether a password is set, and hands the result
     * string in body to isPasswordNullSuccess.
     */
    override fun isPasswordNull(map: Map<String, String>) {
        addDisposable(createNewApiStore().isPasswordNull(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
               // A null reply is reported as error code 0 with a fixed message. This is kept apart
               // from errors that arrive in onError with their own code.
               if (data == null) {
                   baseView.showError(0, "获取数据失败")
               } else {
                   if (data.success) {
                       baseView.isPasswordNullSuccess(data.body)
                   } else {
                       // The code is compared as the string "401". A match asks the view to log in
                       // again instead of showing an error.
                       if (data.code == "401") {
                           baseView.showRelogin(data.message!!)
                       } else {
                           // Unlike setPassword and updatePassword, a failure other than 401 goes
                           // to its own isPasswordNullError callback here rather than to
                           // showError.
                           baseView.isPasswordNullError(data.message!!)
                       }
                   }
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
     * Sends the UserPasswordVM as given. On success, the body string goes to setPasswordSuccess.
     */
    override fun setPassword(passwordVM: UserPasswordVM) {
        addDisposable(createNewApiStore().setPassword(passwordVM), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
               if (data == null) {
                   baseView.showError(0, "获取数据失败")
               } else {
                   if (data.success) {
                       baseView.setPasswordSuccess(data.body)
                   } else {
                       if (data.code == "401") {
                           baseView.showRelogin(data.message!!)
                       } else {
                           baseView.showError(0, data.message!!)
                       }
                   }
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
     * Follows the same flow as setPassword, but calls the updatePassword endpoint and ends in
     * updatePasswordSuccess.
     */
    override fun updatePassword(passwordVM: UserPasswordVM) {
        addDisposable(createNewApiStore().updatePassword(passwordVM), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
               if (data == null) {
                   baseView.showError(0, "获取数据失败")
               } else {
                   if (data.success) {
                       baseView.updatePasswordSuccess(data.body)
                   } else {
                       if (data.code == "401") {
                           baseView.showRelogin(data.message!!)
                       } else {
                           baseView.showError(0, data.message!!)
                       }
                   }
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
