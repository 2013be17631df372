/*
 * Loads the equipment check record list for the attached view, using the same endpoint that
 * getChooseList in EquipCheckItemListPresenter reads. getList shows the loading dialog in toStart
 * and hides it in completed. It turns the response into a filtered list, a re-login prompt for
 * code "401", or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEquipCheckRecordListContract
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.network.BaseObserver

class EquipCheckRecordListPresenter(mView: IEquipCheckRecordListContract.View) : BasePresenter<IEquipCheckRecordListContract.View>(), IEquipCheckRecordListContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEquipCheckRecordList(map), object : BaseObserver<ComResponse<List<EquipCheckRecordDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<EquipCheckRecordDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // With body [r1, null, r2] the view gets [r1, r2]. A missing body is passed as
                    // null.
                    baseView.getListSuccess(data.body?.filterNotNull())
                } else {
                    if ("401" == data.code) {
                        baseView.showRelogin(data.message!!)
                        return
                    }
                    // Server-reported failures other than "401" always use error code 0 here,
                    // unlike onError, which keeps the code it is given.
                    baseView.showError(0, data.message!!)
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
}
