/*
 * Supports the points reward exchange edit screen with four independent requests: getById loads an
 * existing record, getAwardList loads data dictionary entries, getManagerList loads a list of
 * users, and save posts the form. Each one forwards the caller's map through a fresh API store,
 * registers its observer with addDisposable and reports success to its own view callback, so the
 * view can tell which reply has arrived. Every request shows the load dialog in toStart and
 * dismisses it in completed. Because nothing is shared between them, the requests need no fixed
 * order.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeEditContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * 积分奖励兑换 - 编辑
 */
class PointsRewardExchangeEditPresenter(mView: IPointsRewardExchangeEditContract.View) : BasePresenter<IPointsRewardExchangeEditContract.View>(), IPointsRewardExchangeEditContract.Presenter {

    /**
     * The view is attached at construction, so it is in place before any of the four requests can
     * reach baseView.
     */
    init {
        attachView(mView)
    }

    /**
     * Same endpoint and reply handling as PointsRewardExchangeCheckPresenter.getById; the record
     * body goes to getByIdSuccess.
     */
    override fun getById(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().getPointsRewardExchangeById(map), object : BaseObserver<ComResponse<PointsRewardExchangeDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<PointsRewardExchangeDTO>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getByIdSuccess(data.body)
                } else {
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
     * Reads from getDataDictionaryList, the endpoint the rule presenter also uses, but reports to
     * getAwardListSuccess, so these entries reach the view through a callback separate from the
     * other lists.
     */
    override fun getAwardList(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().getDataDictionaryList(map), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getAwardListSuccess(data.body)
                } else {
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
     * The request goes to getPointsRewardExchangeSectionList, and the reply is a list of UserBean
     * that is handed to getManagerListSuccess.
     */
    override fun getManagerList(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().getPointsRewardExchangeSectionList(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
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
                    // As in every request here, the "401" check comes before the generic failure
                    // branch, so the re-login prompt takes precedence over showError.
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
     * Save posts the map to savePointsRewardExchange; a failure with code "401" asks for re-login,
     * and any other failure shows the server message with code 0.
     */
    override fun save(map: Map<String, String>) {
        addDisposable(this.createNewApiStore().savePointsRewardExchange(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }
            override fun onSuccess(data: ComResponse<String>?) {
                if (null == data) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // In this file only save replaces a null body, so saveSuccess always receives
                    // a string: a success reply with no body arrives as "" and not as null.
                    baseView.saveSuccess(data.body ?: "")
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }
            // Errors delivered through onError keep the errCode provided by BaseObserver, unlike
            // the code 0 used above for failures the server reports.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }

}
