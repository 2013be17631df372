/*
 * Presenter for checking and processing lack-of-materials registrations, turning each view request
 * into one remote call. Every public method passes its string map unchanged to an API method
 * obtained from createNewApiStore() and registers the call with a BaseObserver through
 * addDisposable. The observers share one pattern. toStart shows the loading dialog and completed
 * hides it. A null response or a server-side failure goes to showError, a "401" code goes to
 * showRelogin instead, and a successful response's body goes to the view's matching success
 * callback. The view is attached once, in init, and is reached through baseView.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IMaterLackCheckManagerContract
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * Holds no fields of its own, so calls may be made in any order. Several requests can be in flight
 * at once, each with its own observer.
 */
class MaterLackCheckManagerPresenter(mView: IMaterLackCheckManagerContract.View) :
    BasePresenter<IMaterLackCheckManagerContract.View>(),
    IMaterLackCheckManagerContract.Presenter {

    /**
     * Runs during construction so baseView is set before any request method can fire a callback
     * that uses it.
     */
    init {
        attachView(mView)
    }

    /**
     * Loads the supplier list. The map is used as the query parameters, and a successful body, a
     * List<UserBean>, is handed to getSupplierListSuccess without filtering.
     */
    override fun getSupplierList(map: Map<String, String>) {
        // The request is not started directly here; the API call and its observer are handed
        // together to BasePresenter's addDisposable.
        addDisposable(
            createNewApiStore().getMaterialsLackRegSupplierList(map),
            object : BaseObserver<ComResponse<List<UserBean>>>() {
                override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                    // A null response is reported with code 0 and the fixed message, the same code
                    // used for server-side failures below, so the view cannot tell these apart by
                    // code.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        // The response's success flag, not the HTTP status, decides the branch.
                        // data.body is forwarded as received, including when it is null.
                        if (data.success) {
                            baseView.getSupplierListSuccess(data.body)
                        } else {
                            // Plain string comparison. For example, success=false with code "401"
                            // calls showRelogin(message), while code "500" calls showError(0,
                            // message) with the server's text.
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                // Shows the dialog that completed later dismisses.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // Transport-level failures keep their own errCode. Only failures reported by the
                // server body are given code 0.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                // Closes the loading dialog opened in toStart.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Fetches one registration, identified by whatever keys the map carries. Unlike the list
     * calls, the success body is a single MaterialsLackRegDTO, sent to getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getMaterialsLackRegById(map),
            object : BaseObserver<ComResponse<MaterialsLackRegDTO>>() {

                // The order in which the callbacks are declared has no effect; the observer base
                // class decides when each one is invoked.
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // Uses the same null, success, "401" and other-failure routing as getSupplierList.
                override fun onSuccess(data: ComResponse<MaterialsLackRegDTO>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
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
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })

    }

    /**
     * Loads the reason types as plain strings. A successful List<String> goes to
     * getReasonTypeListSuccess unchanged.
     */
    override fun getReasonTypeList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getMaterialsLackRegReasonType(map),
            object : BaseObserver<ComResponse<List<String>>>() {
                // Same routing as the other observers; only the success callback differs.
                override fun onSuccess(data: ComResponse<List<String>>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.getReasonTypeListSuccess(data.body)
                        } else {
                            if (data.code.equals("401")) {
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
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Submits the demander's changes through updateMaterialsLackReg. The String body of a
     * successful response is passed to updateByDemanderSuccess.
     */
    override fun updateByDemander(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().updateMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                // Despite the generic "failed to get data" text shown on null, this path is an
                // update, not a read.
                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.updateByDemanderSuccess(data.body)
                        } else {
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }


                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Sends the checker's decision through checkMaterialsLackReg. On success the String body
     * reaches checkByCheckerSuccess.
     */
    override fun checkByChecker(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().checkMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // The success callback receives the raw body string. Its content is
                            // left to the view.
                            baseView.checkByCheckerSuccess(data.body)
                        } else {
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }


                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * The supplier's response goes through supplierMaterialsLackReg, an API name that differs from
     * this method's name. The success body goes to checkBySupplierSuccess.
     */
    override fun checkBySupplier(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().supplierMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.checkBySupplierSuccess(data.body)
                        } else {
                            // A re-login prompt takes the place of the error display here; the two
                            // are never both shown for one response.
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }


                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Records stock-in through putInStoreMaterialsLackReg and reports the String body to
     * putInStoreSuccess.
     */
    override fun putInStore(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().putInStoreMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.putInStoreSuccess(data.body)
                        } else {
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }

    /**
     * Closes the registration via closeMaterialsLackReg. Which record is closed is taken entirely
     * from the map.
     */
    override fun closeOrder(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().closeMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            // closeOrderSuccess is reached only when success is true; any other
                            // outcome ends in showError or showRelogin.
                            baseView.closeOrderSuccess(data.body)
                        } else {
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })

    }

    /**
     * Cancels through cancelMaterialsLackReg. It differs from closeOrder only in the API method
     * and the success callback.
     */
    override fun cancelOrder(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().cancelMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        if (data.success) {
                            baseView.cancelOrderSuccess(data.body)
                        } else {
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }

                // Passes network or parsing errors straight to the view with the observer's code
                // and message.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg);
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            })
    }
}
