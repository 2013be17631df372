/*
 * Fetches data dictionary entries for the points reward application rule view. getList forwards
 * the caller's map to getDataDictionaryList and sends the returned list to getListSuccess.
 * Failures split three ways: a null reply, or a failed one without code "401", goes to showError
 * with code 0; "401" goes to showRelogin; and errors delivered through onError keep their own
 * errCode.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationRuleContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 积分奖励申报 - 规则（数据字典列表）
 */
class PointsRewardApplicationRulePresenter(mView: IPointsRewardApplicationRuleContract.View) : BasePresenter<IPointsRewardApplicationRuleContract.View>(), IPointsRewardApplicationRuleContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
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
                    baseView.getListSuccess(data.body)
                } else {
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }
            // Unlike the branches in onSuccess, this path keeps the error code supplied by
            // BaseObserver instead of 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }
            override fun completed() {
                baseView.dismissLoadDialog()
            }
        })
    }
}
