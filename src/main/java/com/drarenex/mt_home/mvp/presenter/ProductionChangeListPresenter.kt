/*
 * Lists the current user's production change records and deletes a record on request, using the
 * MES API store. Both calls register a BaseObserver through addDisposable. Each one shows a
 * loading dialog in toStart and dismisses it in completed. Each unwraps the ComResponse in the
 * same way: null gives a fixed error, success passes body to the view, code "401" asks for
 * re-login, and other failures show the server message with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProductionChangeListContract
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.network.BaseObserver

class ProductionChangeListPresenter(mView: IProductionChangeListContract.View) : BasePresenter<IProductionChangeListContract.View>(), IProductionChangeListContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The map goes to getProductionChangeListByUserId, so it is expected to carry whatever user
     * parameters that endpoint reads.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getProductionChangeListByUserId(map),object : BaseObserver<ComResponse<List<ProductionChangeData>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<ProductionChangeData>>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    // The list is passed through as received, and an empty list still counts as
                    // success.
                    baseView.getListSuccess(data.body)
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
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Deletion is keyed only by the map's contents and does not reload the list. The view decides
     * what to do after deleteByIdSuccess.
     */
    override fun deleteById(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().delProductionChange(map),object :BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.deleteByIdSuccess(data.body)
                }else{
                    when{
                        data.code=="401"->{
                            // A "401" reply on delete leads to the same re-login path as a failed
                            // list load.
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
