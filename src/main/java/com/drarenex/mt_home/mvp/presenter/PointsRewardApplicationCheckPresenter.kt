/*
 * Backs the review screen of a points reward application: it loads one application by id, loads
 * the list of users offered as managers, and submits a check at the section, manager or president
 * stage. Each method issues its own request through the API store with an observer that shows the
 * loading dialog in toStart and hides it in completed. Responses are routed the same way
 * everywhere: null gives a fixed error with code 0, success passes the body to the view, and
 * failure goes to showRelogin for code "401" or showError otherwise. All three check methods
 * report success through the same doCheckSuccess.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationCheckContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class PointsRewardApplicationCheckPresenter(mView: IPointsRewardApplicationCheckContract.View)
    : BasePresenter<IPointsRewardApplicationCheckContract.View>(),
    IPointsRewardApplicationCheckContract.Presenter {
    init {
        // Attaching in init means every request below can report through baseView as soon as the
        // presenter is constructed.
        attachView(mView)
    }

    /**
     * The map is passed as-is to the lookup endpoint. A successful response hands the possibly
     * null PointsRewardApplicationDTO body to getByIdSuccess.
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
                        // The body is forwarded even when success is true but the body itself is
                        // null, so the view receives whatever the response carried.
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
     * Fetches candidate managers from getGMList. The body list is passed to the view without
     * copying, unlike the performance list.
     */
    override fun getManagerList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getGMList(map),
            object : BaseObserver<ComResponse<List<UserBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                    // Checking for null first lets data be smart-cast to non-null for the success
                    // and code reads that follow.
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
     * Submits the section-stage check with the caller's map. The String body returned on success
     * is handed to doCheckSuccess.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doPointsRewardApplicationSectionCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                // Each call opens the loading dialog on its own, and its completed callback is
                // where that dialog is closed again.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // doCheckSuccess is shared by all three check stages, so the view receives
                        // no indication here of which stage succeeded.
                        baseView.doCheckSuccess(data.body)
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
     * Same flow as doSectionCheck, but posts to the manager-stage endpoint.
     */
    override fun doManagerCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doPointsRewardApplicationManagerCheck(map),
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
                        baseView.doCheckSuccess(data.body)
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
     * Same flow again for the president stage. A failed response with code "401" triggers
     * showRelogin with the server message, and any other failure shows that message with error
     * code 0.
     */
    override fun doPresidentCheck(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().doPointsRewardApplicationPresidentCheck(map),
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
                        baseView.doCheckSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                // Errors raised through onError keep the observer's own errCode and msg rather
                // than the code 0 used for failed responses.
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
