/*
 * Runs the network requests behind a resignation review screen and turns each reply into a call on
 * the attached view. Every public method follows one pattern. It builds a request from the API
 * store returned by createNewApiStore and hands it to addDisposable with a BaseObserver. That
 * observer shows the loading dialog in toStart, hides it in completed, and routes the ComResponse
 * to a success, re-login or error method of the view. Six methods look up the record or the users
 * for each step, and six submit a review step; all six submit methods report through the one view
 * method doCheckSuccess.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IResignationCheckContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * Binds the presenter to the view given at construction; every callback below reaches that view
 * through baseView, qualified with this@ResignationCheckPresenter because inside the anonymous
 * observers a bare this would be the observer.
 */
class ResignationCheckPresenter(mView: IResignationCheckContract.View) : BasePresenter<IResignationCheckContract.View>(), IResignationCheckContract.Presenter {

    /**
     * attachView runs during construction, so baseView already refers to mView before any request
     * method can be called on the new presenter.
     */
    init {
        this.attachView(mView)
    }

    /**
     * Loads one resignation record. The map is passed unchanged to getResignationById as the
     * request parameters, and a successful reply reaches the view as a ResignationDTO through
     * getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        // The request and its observer are handed to addDisposable together; the four overrides of
        // this observer are the only place this call's reply, failure and completion are handled.
        this.addDisposable(this.createNewApiStore().getResignationById(map), object : BaseObserver<ComResponse<ResignationDTO>>() {
            // Opens the loading dialog for this request; in this observer only completed closes it
            // again.
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ResignationDTO>?) {
                // A null reply is not passed on as an empty record: it is reported through
                // showError with code 0 and a fixed failure message.
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    // The success flag alone picks the branch, so only a reply marked successful
                    // reaches getByIdSuccess, and its body is passed as received.
                    if (data.success) {
                        this@ResignationCheckPresenter.baseView.getByIdSuccess(data.body)
                    } else {
                        // Worked example: a failed reply with code "401" calls showRelogin with
                        // the server's message, while one with code "500" calls showError(0,
                        // message). Every server-side rejection therefore arrives at the view with
                        // errCode 0, whatever code the server sent.
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Errors raised through BaseObserver's onError keep the errCode it supplies, which is
            // how the view can tell them apart from the server rejections above, which always pass
            // 0.
            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            // Pairs with toStart: this is the only callback in this observer that dismisses the
            // dialog.
            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Requests getGMList with the given parameters. Unlike the single-user lookups below, the
     * reply body here is a MutableList of UserBean.
     */
    override fun getGMUserInfo(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().getGMList(map), object : BaseObserver<ComResponse<MutableList<UserBean>>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            // Uses the same routing as getById: a null reply or a failure goes to showError with
            // code 0, and code "401" goes to showRelogin.
            override fun onSuccess(data: ComResponse<MutableList<UserBean>>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // The list in body is handed over as received, with no filtering or
                        // sorting, so an empty list from the server reaches the view as an empty
                        // list.
                        this@ResignationCheckPresenter.baseView.getGMUserInfoSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Keeps the observer's own errCode, as in every other request in this class.
            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Looks up a single UserBean through getPersonUser; the null, "401" and error routing matches
     * getById, and a successful body goes to getPersonUserSuccess.
     */
    override fun getPersonUser(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().getPersonUser(map), object : BaseObserver<ComResponse<UserBean>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<UserBean>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // Only this path hands the UserBean to the view; every failure path goes
                        // to showRelogin or showError instead.
                        this@ResignationCheckPresenter.baseView.getPersonUserSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Looks up one UserBean through getPresidentUser. It differs from getPersonUser only in which
     * API call it makes and which view method receives the body.
     */
    override fun getPresidentUser(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().getPresidentUser(map), object : BaseObserver<ComResponse<UserBean>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<UserBean>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // The reply goes to getPresidentUserSuccess, a separate view method from
                        // the other lookups, so the view knows which role the returned user fills.
                        this@ResignationCheckPresenter.baseView.getPresidentUserSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Looks up one UserBean through getLogisticsUser and passes a successful body to
     * getLogisticsUserSuccess; otherwise it follows the same routing as the other lookups.
     */
    override fun getLogisticsUser(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().getLogisticsUser(map), object : BaseObserver<ComResponse<UserBean>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<UserBean>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        this@ResignationCheckPresenter.baseView.getLogisticsUserSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Looks up one UserBean through getSpecialistUser and passes a successful body to
     * getSpecialistUserSuccess; it is the last of the six lookups that share this structure.
     */
    override fun getSpecialistUser(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().getSpecialistUser(map), object : BaseObserver<ComResponse<UserBean>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<UserBean>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        this@ResignationCheckPresenter.baseView.getSpecialistUserSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the section review step through doResignationSectionCheck. This is the first of six
     * submit methods, and here the reply body is a String rather than a record or a user.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().doResignationSectionCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // doCheckSuccess receives the String body. All six submit methods call
                        // this same view method, so a view that needs to know which step succeeded
                        // must track which submit it called.
                        this@ResignationCheckPresenter.baseView.doCheckSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the manager review step through doResignationManagerCheck; the reply handling is the
     * same as in doSectionCheck.
     */
    override fun doManagerCheck(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().doResignationManagerCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // Reports through the shared doCheckSuccess, exactly as the section step
                        // does.
                        this@ResignationCheckPresenter.baseView.doCheckSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the person review step through doResignationPersonCheck, with the same dialog
     * handling and routing as the other submit methods.
     */
    override fun doPersonCheck(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().doResignationPersonCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        this@ResignationCheckPresenter.baseView.doCheckSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the president review step through doResignationPresidentCheck; the map is passed to
     * the API unchanged.
     */
    override fun doPresidentCheck(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().doResignationPresidentCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        this@ResignationCheckPresenter.baseView.doCheckSuccess(data.body)
                    } else {
                        // Here too a "401" failure asks for a fresh login instead of showing an
                        // error.
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the logistics review step through doResignationLogisticsCheck, with the same routing
     * as the other submit methods.
     */
    override fun doLogisticsCheck(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().doResignationLogisticsCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        this@ResignationCheckPresenter.baseView.doCheckSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Submits the specialist review step through doResignationSpecialistCheck, the last of the six
     * submit methods.
     */
    override fun doSpecialistCheck(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().doResignationSpecialistCheck(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                this@ResignationCheckPresenter.baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    this@ResignationCheckPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        // Like the other five submit methods, success ends in doCheckSuccess with
                        // the String body.
                        this@ResignationCheckPresenter.baseView.doCheckSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationCheckPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationCheckPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Passes the observer's errCode through unchanged, unlike the server-side failure
            // branch above, which sends 0.
            override fun onError(errCode: Int, msg: String) {
                this@ResignationCheckPresenter.baseView.showError(errCode, msg)
            }

            // Dismisses the dialog opened in toStart for this submission.
            override fun completed() {
                this@ResignationCheckPresenter.baseView.dismissLoadDialog()
            }
        })
    }
}
