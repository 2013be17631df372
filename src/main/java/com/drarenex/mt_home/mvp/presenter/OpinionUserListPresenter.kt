/*
 * Presenter for a user's list of opinions: it loads the list and deletes a single opinion. Both
 * methods pass an observable from createNewApiStore() to addDisposable. The loading dialog is
 * shown in toStart and dismissed in completed. Results go to a view success callback, to a
 * re-login prompt on code "401", or to showError with code 0 when the response is null or
 * unsuccessful. The view is attached in init, before any request is made.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IOpinionUserListContract
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.network.BaseObserver

class OpinionUserListPresenter(mView: IOpinionUserListContract.View) :
    BasePresenter<IOpinionUserListContract.View>(),
    IOpinionUserListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getOpinionListByUserId(map: Map<String, String>) {
        val response = createNewApiStore().getOpinionListByUserId(map)
        addDisposable(response, object : BaseObserver<ComResponse<List<OpinionBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<OpinionBean>>?) {
                // A null response gets error code 0 and a fixed failure message.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // toMutableList copies the body into a new mutable list for the view, and a
                    // null body stays null. For example, a body of two opinions arrives as a fresh
                    // two-element MutableList.
                    baseView.getOpinionListByUserIdSuccess(data.body?.toMutableList())
                } else {
                    // "401" is matched as a string and leads to re-login. For any failure, message
                    // must be non-null because of !!.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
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

    /**
     * Deletes the opinion selected by map. The server's string body goes to
     * deleteOpinionByIdSuccess.
     */
    override fun deleteOpinionById(map: Map<String, String>) {
        val response = createNewApiStore().deleteOpinionById(map)
        addDisposable(response, object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.deleteOpinionByIdSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Network and transport errors keep their own errCode.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
