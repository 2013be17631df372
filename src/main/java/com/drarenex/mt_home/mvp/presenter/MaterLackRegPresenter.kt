/*
 * Presenter that submits a new lack-of-materials registration. createMaterLackReg sends its map
 * through createMaterialsLackReg with addDisposable. Its observer shows and hides the loading
 * dialog and routes a null response, a server failure, a "401" code or a success in the same way
 * as the check presenter.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IMaterLackRegContract
import com.drarenex.mt_home.network.BaseObserver

/**
 * The view is attached in init, before any request can call back into baseView.
 */
class MaterLackRegPresenter(mView: IMaterLackRegContract.View) :
    BasePresenter<IMaterLackRegContract.View>(),
    IMaterLackRegContract.Presenter {

    init {
        attachView(mView)
    }

    override fun createMaterLackReg(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().createMaterialsLackReg(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null) {
                        baseView.showError(0, "获取数据失败")
                    } else {
                        // A successful response hands its String body to
                        // createMaterLackRegSuccess. A failure with code "401" calls showRelogin,
                        // and any other failure calls showError with code 0.
                        if (data.success) {
                            baseView.createMaterLackRegSuccess(data.body)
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

}
