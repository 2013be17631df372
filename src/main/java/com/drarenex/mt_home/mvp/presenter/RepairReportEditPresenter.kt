/*
 * Backs the repair-request edit screen: each public method starts one request through an API
 * store, and an inline BaseObserver turns the response into calls on the attached view. Every
 * request shows the loading dialog in toStart and hides it in completed. Every onSuccess follows
 * the same path: a null or failed response ends in showError or showRelogin, and only a successful
 * one passes its body to the view's matching success method. The presenter keeps no state of its
 * own beyond the view attached in init, so the lookups, upload, submit and notice requests do not
 * depend on one another and can be called in any order.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IRepairReportEditContract
import com.drarenex.mt_home.mvp.model.EquipmentData
import com.drarenex.mt_home.mvp.model.RepairReportData
import com.drarenex.mt_home.mvp.model.RepairReportVM
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.WorkshopData
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

/**
 * 工作台-维修-申请维修
 */
class RepairReportEditPresenter(mView: IRepairReportEditContract.View) :
    BasePresenter<IRepairReportEditContract.View>(), IRepairReportEditContract.Presenter {
    /**
     * Attaches the constructor's view at once, so the view is in place before any request method
     * below can fire a callback.
     */
    init {
        attachView(mView)
    }

    /**
     * Loads one repair report, and the map is passed untouched as the request parameters, so the
     * caller decides which report is fetched. The result arrives later through
     * getRepairByIdSuccess, not as a return value.
     */
    override fun getRepairById(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getRepairReportById(map), object :
            BaseObserver<ComResponse<RepairReportData>?>() {
            // Runs when the request starts, and it pairs with completed, which hides the same
            // dialog.
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<RepairReportData>?) {
                // A null response has no code or message to show, so a fixed text with error code
                // 0 is reported instead.
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    // The success flag decides the branch, not code: a response with success true
                    // reaches the view whatever its code, and its body is passed on as is.
                    if (data.success) {
                        baseView.getRepairByIdSuccess(data.body)

                    } else {
                        // The code is compared as a string: a failed response with code "401" asks
                        // the view to log in again, while any other code, such as "500", is shown
                        // as an error with code 0 and the server's message.
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Request-level failures arrive here with their own errCode, unlike server-reported
            // failures above, which always use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // Hides the loading dialog shown in toStart, since onError does not hide it itself.
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Handles the response the same way as getRepairById, but the workshop list goes to
     * getWorkshopListSuccess.
     */
    override fun getWorkshopList(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getBasicWorkshopList(map), object : BaseObserver<ComResponse<List<WorkshopData>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkshopData>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getWorkshopListSuccess(data.body)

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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    override fun getEquipmentList(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getBasicEquipmentList(map), object : BaseObserver<ComResponse<List<EquipmentData>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<EquipmentData>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getEquipmentListSuccess(data.body)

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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Calls the same getSEQKoukuanTypeList endpoint as getRepairType. The map is the only request
     * input, so it alone decides which type list is returned, and this method differs only in
     * delivering the list to getReasonTypeSuccess.
     */
    override fun getReasonType(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getSEQKoukuanTypeList(map), object : BaseObserver<ComResponse<List<SEQKoukuanTypeBean>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<SEQKoukuanTypeBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getReasonTypeSuccess(data.body)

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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Sends the same request as getReasonType. If both run at once, each response still reaches
     * its own callback, because each call has its own observer.
     */
    override fun getRepairType(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getSEQKoukuanTypeList(map), object : BaseObserver<ComResponse<List<SEQKoukuanTypeBean>>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<SEQKoukuanTypeBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.getRepairTypeSuccess(data.body)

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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Unlike the lookups, this goes through createNewApiStore rather than createNewMTMesApiStore.
     * The map and the RequestBody are forwarded unchanged to uploadFile, and the string body of a
     * successful response is handed to uploadImageSuccess.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map, body), object : BaseObserver<ComResponse<String>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.uploadImageSuccess(data.body)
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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Sends the whole RepairReportVM as the edit request. The view learns of success only through
     * submitSuccess, which receives the response's string body.
     */
    override fun submit(vm: RepairReportVM) {
        addDisposable(createNewMTMesApiStore().editRepairReport(vm), object : BaseObserver<ComResponse<String>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        baseView.submitSuccess(data.body)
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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

    /**
     * Also goes through createNewApiStore, like uploadImage. The map is forwarded unchanged, and a
     * success body goes to sendNoticeSuccess.
     */
    override fun sendNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().sendNotice(map), object : BaseObserver<ComResponse<String>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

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

            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
