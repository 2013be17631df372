/*
 * Loads the material-shortage list for the view passed to the constructor, which is attached on
 * creation. getList sends one request and reports through the view: the list body on success,
 * showRelogin when a failed response carries code "401", and showError otherwise or when the
 * response is null. No loading dialog is shown, because toStart and completed are both empty.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IMaterLackCheckListContract
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 物料缺失回访
 */
class MaterLackCheckListPresenter(mView: IMaterLackCheckListContract.View): BasePresenter<IMaterLackCheckListContract.View>(),IMaterLackCheckListContract.Presenter {
    init {
        attachView(mView)
    }


    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getMaterialsLackRegList(map),
            object : BaseObserver<ComResponse<MutableList<MaterialsLackRegDTO>>>() {
                override fun toStart() {
                }

                override fun onSuccess(data: ComResponse<MutableList<MaterialsLackRegDTO>>?) {
                    // A null response returns early with code 0, so the success flag is only read
                    // on a non-null response.
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success!!) {
                        baseView.getListSuccess(data.body)
                    } else if (data.code.equals("401")) {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                override fun completed() {
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }
            })
    }
}
