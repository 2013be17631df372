/*
 * Backs the edit screen of a points reward application: it loads an existing application and the
 * manager list, saves the form, and uploads an image. Each method sends one request through the
 * API store and subscribes an observer that shows the loading dialog in toStart and hides it in
 * completed. A null response yields a fixed error with code 0, and a successful one passes its
 * body to the matching success callback on the view. A failure goes to showRelogin for code "401"
 * or to showError with the server message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationEditContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class PointsRewardApplicationEditPresenter(mView: IPointsRewardApplicationEditContract.View)
    : BasePresenter<IPointsRewardApplicationEditContract.View>(),
    IPointsRewardApplicationEditContract.Presenter {
    init {
        // The view is attached before any method can be called, since init runs as part of
        // construction.
        attachView(mView)
    }

    /**
     * Uses the same lookup endpoint as the check presenter, so an application is fetched the same
     * way on both screens.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getPointsRewardApplicationById(map),
            object : BaseObserver<ComResponse<PointsRewardApplicationDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<PointsRewardApplicationDTO>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getByIdSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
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
            }
        )
    }

    /**
     * Loads users from getGMList so the form can offer a manager. The list body goes to
     * getManagerListSuccess unchanged.
     */
    override fun getManagerList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getGMList(map),
            object : BaseObserver<ComResponse<List<UserBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getManagerListSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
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
            }
        )
    }

    /**
     * The whole form travels as a string map. Success returns a String body that is passed to
     * saveSuccess.
     */
    override fun save(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().savePointsRewardApplication(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.saveSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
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
            }
        )
    }

    /**
     * Unlike the other calls, this sends a RequestBody alongside the map, and both are passed
     * unchanged to uploadFile. A successful upload hands its String body to uploadImageSuccess.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(
            createNewApiStore().uploadFile(map, body),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // For an upload response with success false and code "500", the message is shown
                // through showError(0, message).
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.uploadImageSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                // Failures reported through onError keep the observer's errCode, while
                // response-level failures above always use 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }
}
