/*
 * Backs the vacation detail screen with two separate requests: fetching one vacation record and
 * uploading a request body. Both follow the same shape. They open the loading dialog in toStart
 * and close it in completed. They route a parsed response to their own success callback, to
 * showRelogin for code "401", or to showError with code 0 otherwise. They share only the attached
 * view and no other state.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationInfoContract
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class VacationInfoPresenter(mView: IVacationInfoContract.View): BasePresenter<IVacationInfoContract.View>(),IVacationInfoContract.Presenter{
    init {
        attachView(mView)
    }
    /**
     * The map is passed unchanged as parameters to getVacationById. The view receives the record
     * body as it arrives, which may be null.
     */
    override fun getVacationByIdById(map:Map<String,String>) {
        addDisposable(createNewApiStore().getVacationById(map), object : BaseObserver<ComResponse<VacationBean>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<VacationBean>?) {
                // A null parsed response is reported as a fixed failure message with code 0. No
                // success or re-login callback runs in that case.
                if(data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getVacationByIdSuccess(data.body)
                } else {
                    // Server failures are compared by string code. Only "401" asks the user to log
                    // in again; any other code, for example "500", shows the server message with
                    // code 0.
                    if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String) {
                // Transport failures keep the error code supplied by BaseObserver, unlike server
                // failures above, which always use 0.
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })

    }

    /**
     * The body is sent as given, alongside the map parameters. On success the view receives the
     * server's string body, which may be null.
     */
    override fun uploadImage(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map,body), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if(data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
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

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })

    }

}
