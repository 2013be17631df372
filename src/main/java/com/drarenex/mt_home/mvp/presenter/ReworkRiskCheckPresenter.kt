/*
 * Fetches one rework-risk order and submits four kinds of check on it, each through the same
 * request-and-dispatch pattern. Every method passes its map to its own API store call and
 * registers it with addDisposable, together with an anonymous BaseObserver. The observer sends a
 * successful body to the view and a failed response with code "401" to showRelogin. Other
 * failures, null responses and transport errors go to showError, while toStart and completed show
 * and dismiss the loading dialog. All four check methods report success through the same
 * doCheckSuccess, so that callback alone does not tell the view which check finished.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IReworkRiskCheckContract
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO
import com.drarenex.mt_home.network.BaseObserver

class ReworkRiskCheckPresenter(mView: IReworkRiskCheckContract.View) : BasePresenter<IReworkRiskCheckContract.View>(), IReworkRiskCheckContract.Presenter {
    init {
        this.attachView(mView)
    }

    /**
     * Passes the map unchanged to getReworkRiskOrderById, so its keys must be whatever that
     * endpoint expects; the order body is forwarded as is to getOrderByIdSuccess.
     */
    override fun getOrderById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getReworkRiskOrderById(map), object : BaseObserver<ComResponse<ReworkRiskMainDTO>?>(){
            override fun onSuccess(data: ComResponse<ReworkRiskMainDTO>?) {
                // A null response is reported with code 0 and a fixed message, so the success
                // check below never sees it.
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getOrderByIdSuccess(data.body)
                } else {
                    // Only the exact string "401" leads to relogin; the message is dereferenced
                    // with !!, so a failed response must carry one.
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            // Transport-level failures keep the error code supplied by BaseObserver, unlike the
            // code 0 used for server-side failures above.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // Dismisses the loading dialog that toStart shows; every observer in this class
            // overrides both, which keeps the dialog calls paired.
            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })
    }

    /**
     * Submits the technology check, and the String body of a successful reply goes to
     * doCheckSuccess.
     */
    override fun doTechnologyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReworkRiskTechnologyCheck(map), object : BaseObserver<ComResponse<String>?>(){
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheckSuccess(data.body)
                } else {
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })
    }

    /**
     * Same flow as doTechnologyCheck, but sent to doReworkRiskProduceCheck; success also ends up
     * in doCheckSuccess.
     */
    override fun doProduceCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReworkRiskProduceCheck(map), object : BaseObserver<ComResponse<String>?>(){
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheckSuccess(data.body)
                } else {
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })
    }

    /**
     * Supply check, sent to doReworkRiskSupplyCheck; each outcome is handled the same way as in
     * the other checks.
     */
    override fun doSupplyCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReworkRiskSupplyCheck(map), object : BaseObserver<ComResponse<String>?>(){
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheckSuccess(data.body)
                } else {
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })
    }

    /**
     * Mass check, sent to doReworkRiskMassCheck; a change to the shared outcome handling must be
     * repeated in all four check observers and in the one in getOrderById.
     */
    override fun doMassCheck(map: Map<String, String>) {
        addDisposable(createNewApiStore().doReworkRiskMassCheck(map), object : BaseObserver<ComResponse<String>?>(){
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.doCheckSuccess(data.body)
                } else {
                    if ("401" == data.code) {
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

            override fun toStart() {
                baseView.showLoadDialog()
            }

        })
    }
}
