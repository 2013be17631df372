/*
 * Serves a screen that loads a list of UserBean entries and one VacationBean record, and sends six
 * check and uncheck actions at the section, manager and president levels. Every method follows the
 * same path: an observable from createNewApiStore() is passed to addDisposable with an anonymous
 * BaseObserver, and each observer's callbacks touch only baseView. toStart and completed bracket
 * each request with the loading dialog, onError forwards the transport code and message, and
 * onSuccess maps the ComResponse to a single view callback. The six check and uncheck methods
 * differ only in the API call and the success callback, and each receives a String body.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationCheckContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.network.BaseObserver

class VacationCheckPresenter(mView: IVacationCheckContract.View) :
    BasePresenter<IVacationCheckContract.View>(), IVacationCheckContract.Presenter {

    /**
     * Attaching in init binds the view before the first request method can be called.
     */
    init {
        attachView(mView)
    }

    /**
     * Calls getGMList and passes the List<UserBean> body to getGMUserInfoSuccess unconverted,
     * unlike the list presenter, which copies its list into a mutable one.
     */
    override fun getGMUserInfo(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getGMList(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
                override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                    // The null check comes first, so the later reads of success, code and message
                    // run only on a non-null response.
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.getGMUserInfoSuccess(data.body)
                        } else {
                            // Re-login is chosen only when success is false and code equals "401";
                            // a successful response never reaches this check, whatever its code.
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    // errCode comes from BaseObserver and is forwarded unchanged, so the view can
                    // tell it apart from the 0 used for response-level failures.
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    /**
     * Loads one VacationBean through getVacationById; a successful response hands its body, null
     * or not, to getVacationByIdSuccess.
     */
    override fun getVacationByIdById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getVacationById(map),
            object : BaseObserver<ComResponse<VacationBean>>() {
                override fun onSuccess(data: ComResponse<VacationBean>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.getVacationByIdSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
     * Section-level check. Its success body is a String handed to doSectionCheckSuccess without
     * parsing.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doVacationSectionCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doSectionCheckSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
     * Calls doVacationManagerCheck but reports through doManageCheckSuccess, so the API and view
     * names differ when searching for either one.
     */
    override fun doManageCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doVacationManagerCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doManageCheckSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
     * President-level check, wired the same way as the section and manager checks and differing
     * only in the API call and success callback.
     */
    override fun doPresidentCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doVacationPresidentCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doPresidentCheckSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
     * The three uncheck methods mirror the three check methods one for one, each with its own API
     * call and view callback.
     */
    override fun doSectionUnCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doVacationSectionUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doSectionUnCheckSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                // Example: a response with success false, code "401" and message
                                // "m" calls showRelogin("m"); with code "400" it calls
                                // showError(0, "m").
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
     * Manager uncheck through doVacationManagerUnCheck; success is reported through
     * doManageUnCheckSuccess.
     */
    override fun doManageUnCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doVacationManagerUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doManageUnCheckSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    // Closes the dialog that toStart opened for this manager uncheck request.
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * President uncheck. Like every method here, it returns nothing, and the outcome reaches the
     * view only through the observer callbacks.
     */
    override fun doPresidentUnCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doVacationPresidentUnCheck(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.doPresidentUnCheckSuccess(data.body)
                        } else {
                            if ("401" == data.code) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    // Dismisses the loading dialog that toStart showed for the president uncheck
                    // request.
                    baseView.dismissLoadDialog()
                }
            })
    }


}
