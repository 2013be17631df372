/*
 * Fetches one equipment check record and saves one, each through a single request whose outcome is
 * routed back to the attached view. Both methods follow the same path: createNewApiStore builds
 * the request and addDisposable registers it with an observer. In that observer, toStart shows the
 * load dialog and completed dismisses it. A null or failed reply becomes an error or relogin
 * prompt, and only a successful reply reaches the method's success callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEquipCheckRecordContract
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class EquipCheckRecordPresenter(mView: IEquipCheckRecordContract.View): BasePresenter<IEquipCheckRecordContract.View>(),
    IEquipCheckRecordContract.Presenter {

    /**
     * Attaching in the constructor lets every callback below reach the view before either request
     * method can be called.
     */
    init {
        attachView(mView)
    }

    override fun getRecordById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEquipCheckRecordById(map),
            object : BaseObserver<ComResponse<EquipCheckRecordDTO>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<EquipCheckRecordDTO>?) {
                    // A null reply is reported with code 0 and a fixed message, and the return
                    // keeps the branches below from reading it.
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getRecordByIdSuccess(data.body)
                    }else{
                        // The server code is compared as a string: a failed reply with code "401"
                        // asks the view to relogin, while any other code, such as "500", shows its
                        // message with error code 0.
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        }else {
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

    override fun saveRecord(map: Map<String, String>, body: RequestBody) {
        addDisposable(createNewApiStore().saveEquipCheckRecord(map, body),
            object : BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.saveRecordSuccess(data.body)
                    }else{
                        if (data.code == "401") {
                            baseView.showRelogin(data.message!!)
                        }else {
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
