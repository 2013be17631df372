/*
 * Lists a user's vacation requests and deletes one of them. getVacationList and deletVacation each
 * send their map as parameters and show the loading dialog until completed. Each reports success
 * to its own view callback. Neither calls the other, so nothing here reloads the list after a
 * delete. Code "401" leads to showRelogin, and other failures lead to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationListUserContract
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.network.BaseObserver

class VacationListUserPresenter(mView: IVacationListUserContract.View): BasePresenter<IVacationListUserContract.View>(),IVacationListUserContract.Presenter{
    init {
        attachView(mView)
    }
    override fun getVacationList(map:Map<String,String>) {
        addDisposable(createNewApiStore().getVacationListByUserId(map), object : BaseObserver<ComResponse<List<VacationBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<VacationBean>>?) {

                if(data==null){
                    // A null parsed response shows a fixed failure message with code 0, and no
                    // list callback runs.
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success) {
                    // Unlike the checker-side presenter, the body is passed as received, with no
                    // mutable copy, and may be null.
                    baseView.getVacationListSuccess(data.body)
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
     * The map is sent to deleteVacationById as its parameters. On success the view receives the
     * server's string body.
     */
    override fun deletVacation(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteVacationById(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if(data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.deletVacationSuccess(data.body)
                } else {
                    // Only "401" triggers re-login; other failure codes show the server message
                    // with code 0.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                // Transport failures keep BaseObserver's error code rather than 0.
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })

    }

}
