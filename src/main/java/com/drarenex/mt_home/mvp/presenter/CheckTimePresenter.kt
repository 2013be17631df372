/*
 * Handles a training document screen: getDocById loads a TrainDocBean, submitCheckTime saves a
 * check time through saveDocCheckTime, and submitTrainStatte posts to the endpoint of the same
 * name. Each method wraps one request from createNewApiStore() in an observer that shows a loading
 * dialog on start and dismisses it in completed. A successful envelope passes its body to the
 * matching view callback. A failure with code "401" asks for re-login, and any other failure is
 * shown with code 0. The calls are independent, so the view decides their order, and the presenter
 * keeps nothing between them.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ICheckTimeContract
import com.drarenex.mt_home.mvp.model.TrainDocBean
import com.drarenex.mt_home.network.BaseObserver

class CheckTimePresenter (mView: ICheckTimeContract.View)
    : BasePresenter<ICheckTimeContract.View>(), ICheckTimeContract.Presenter {

    /**
     * Every callback uses baseView, so the view is attached while the presenter is built.
     */
    init {
        attachView(mView)
    }

    /**
     * The map is forwarded unchanged, so the keys a check time needs are decided by
     * saveDocCheckTime, not here.
     */
    override fun submitCheckTime(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().saveDocCheckTime(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.submitCheckTimeSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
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

            }
        )
    }

    /**
     * Loads a document by the keys in the map. The result is not kept here, so the submit methods
     * rely only on the maps they receive.
     */
    override fun getDocById(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getDocById(map),
            object : BaseObserver<ComResponse<TrainDocBean>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<TrainDocBean>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getDocByIdSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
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

            }
        )
    }

    /**
     * The name must match ICheckTimeContract.Presenter, which this method overrides.
     */
    override fun submitTrainStatte(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().submitTrainStatte(map),
            object : BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.submitTrainStatteSuccess(data.body!!)
                    }else{
                        // As in the other methods, only the string "401" leads to re-login.
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                // Closes the dialog opened in toStart for this submit.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }

            }
        )
    }
}
