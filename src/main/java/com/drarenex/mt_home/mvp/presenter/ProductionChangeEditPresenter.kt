/*
 * Backs the screen that edits a production change record. It loads an existing record by id,
 * submits the edited ProductionChangeVM, and uploads images. Every call is registered with
 * addDisposable and handled by a BaseObserver that shows a loading dialog in toStart and hides it
 * in completed. Each reply is sorted the same way: null is an error, success passes body on, code
 * "401" leads to re-login, and anything else shows the server message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProductionChangeEditContract
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class ProductionChangeEditPresenter(mView: IProductionChangeEditContract.View):BasePresenter<IProductionChangeEditContract.View>(),IProductionChangeEditContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The request and response handling here match getDataById in the check presenter, and the
     * result goes to this view's getDataByIdSuccess.
     */
    override fun getDataById(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getProductionChangeById(map),object :BaseObserver<ComResponse<ProductionChangeData>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<ProductionChangeData>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.getDataByIdSuccess(data.body)
                }else{
                    when{
                        data.code=="401"->{
                            baseView.showRelogin(data.message!!)
                        }
                        else->{
                            baseView.showError(0,data.message!!)
                        }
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
     * The view model goes to editProductionChange, and the server's string body is passed to
     * submitSuccess on success.
     */
    override fun submit(vm: ProductionChangeVM) {
        addDisposable(createNewMTMesApiStore().editProductionChange(vm),object :BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                // Only success is checked at this point. A successful reply with a null body still
                // reaches submitSuccess unchanged.
                if (data.success){
                    baseView.submitSuccess(data.body)
                }else{
                    when{
                        data.code=="401"->{
                            baseView.showRelogin(data.message!!)
                        }
                        else->{
                            baseView.showError(0,data.message!!)
                        }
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
     * Unlike the other two calls, this one uses createNewApiStore rather than the MES store. The
     * nullable-valued map and the RequestBody are forwarded to uploadFile as given.
     */
    override fun uploadImage(map: Map<String, String?>, body: RequestBody) {
        addDisposable(createNewApiStore().uploadFile(map, body),object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    // The body string from the upload reply is handed to the view through
                    // uploadImageSuccess.
                    baseView.uploadImageSuccess(data.body)
                }else{
                    when{
                        data.code=="401"->{
                            // Upload replies use the same "401" string check as the record calls,
                            // so an expired login during upload also leads to the re-login prompt.
                            baseView.showRelogin(data.message!!)
                        }
                        else->{
                            baseView.showError(0,data.message!!)
                        }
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
