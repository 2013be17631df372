/*
 * Presenter for checking a special purchase order. It loads one order, loads the manager and
 * president lists of CheckManager entries, submits section, manager and president checks, and
 * sends a notice. Every method makes one call on the store from createNewApiStore, forwards its
 * map unchanged, and handles the ComResponse the same way. A null reply gives error code 0 with a
 * fixed message, success passes body to the matching view callback, code "401" triggers
 * showRelogin, and any other failure shows the server message with code 0. Each request shows the
 * loading dialog in toStart and dismisses it in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISpecialPurchaseOrderCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain
import com.drarenex.mt_home.network.BaseObserver

class SpecialPurchaseOrderCheckPresenter(mView: ISpecialPurchaseOrderCheckContract.View) :
    BasePresenter<ISpecialPurchaseOrderCheckContract.View>(), ISpecialPurchaseOrderCheckContract.Presenter {
    /**
     * The view is attached on construction, so the observers can report through baseView as soon
     * as a request finishes.
     */
    init {
        attachView(mView)
    }

    /**
     * The map holds the order lookup parameters. On success, the SpecialPurchaseMain body goes to
     * getOrderByIdSuccess.
     */
    override fun getOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getSpecialPurchaseOrderById(map), object : BaseObserver<ComResponse<SpecialPurchaseMain>>() {
            override fun onSuccess(data: ComResponse<SpecialPurchaseMain>?) {
                // A null reply is treated as its own failure case, separate from errors that reach
                // onError with their code.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // Body is passed on without a null check, so the view receives whatever
                        // the server sent in that field.
                        baseView.getOrderByIdSuccess(data.body)
                    } else {
                        // Code "401" is compared as a string and sent to re-login instead of being
                        // shown as a plain error.
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Errors reported to onError keep their own code, while the server-side failures
            // handled in onSuccess always show code 0.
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
     * Takes no parameters. The list of CheckManager entries in body is passed to
     * getManagerListSuccess as received.
     */
    override fun getManagerList() {
        addDisposable(createNewApiStore().getSpecialPurchaseManagerList(), object : BaseObserver<ComResponse<List<CheckManager>>>() {
            override fun onSuccess(data: ComResponse<List<CheckManager>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getManagerListSuccess(data.body)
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
     * Has the same shape as getManagerList but uses a separate endpoint, and its result goes to
     * getPresidentListSuccess. Both lists use CheckManager.
     */
    override fun getPresidentList() {
        addDisposable(createNewApiStore().getSpecialPurchasePresidentList(), object : BaseObserver<ComResponse<List<CheckManager>>>() {
            override fun onSuccess(data: ComResponse<List<CheckManager>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getPresidentListSuccess(data.body)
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
     * Submits the section-level check with the caller's map. The returned string body goes to
     * doSectionCheckSuccess.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doSpecialPurchaseSectionCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.doSectionCheckSuccess(data.body)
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
     * Submits the manager-level check. It is handled the same way as doSectionCheck but reports
     * through doManagerCheckSuccess.
     */
    override fun doManagerCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doSpecialPurchaseManagerCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.doManagerCheckSuccess(data.body)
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
     * Submits the president-level check. The name doPresidenCheck is spelled the same way in the
     * contract, the store call and the view callback.
     */
    override fun doPresidenCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doSpecialPurchasePresidenCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.doPresidenCheckSuccess(data.body)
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
     * Sends a notice built from the given map. Its string body is reported through
     * sendNoticeSuccess, with the same 401 and error handling as the check calls.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map), object : BaseObserver<ComResponse<String>>() {
            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.sendNoticeSuccess(data.body)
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
