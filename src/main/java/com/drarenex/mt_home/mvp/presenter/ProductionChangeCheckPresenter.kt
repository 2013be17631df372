/*
 * Drives the review screen for production change records. It can load a record list, load one
 * record's details, and submit a checked record back to the MES API store. All three calls share
 * one reply pattern, run through a BaseObserver registered with addDisposable. A null ComResponse
 * gives a fixed error message, and success passes body to the matching view callback. A failure
 * with code "401" asks the view to log in again, and any other failure shows the server message
 * with code 0. A loading dialog is shown in toStart and dismissed in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProductionChangeCheckContract
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import com.drarenex.mt_home.mvp.model.RepairReportRecordData
import com.drarenex.mt_home.network.BaseObserver

class ProductionChangeCheckPresenter(mView: IProductionChangeCheckContract.View):BasePresenter<IProductionChangeCheckContract.View>(),IProductionChangeCheckContract.Presenter {

    init {
        attachView(mView)
    }
    /**
     * The map is passed straight to getProductionChangeList, and the result arrives as
     * RepairReportRecordData items rather than ProductionChangeData.
     */
    override fun getRecordList(map: Map<String, String>) {
        addDisposable(createNewMTMesApiStore().getProductionChangeList(map),object :BaseObserver<ComResponse<List<RepairReportRecordData>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<RepairReportRecordData>>?) {
                // A null reply is treated as a failure with code 0, so the view never receives a
                // null wrapper.
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                // success decides the branch before code is examined. For example, success=false
                // with code "401" goes to showRelogin, while success=false with code "500" goes to
                // showError(0, message).
                if (data.success){
                    baseView.getRecordListSuccess(data.body)
                }else{
                    when{
                        // The code is compared as the string "401", so a numeric or differently
                        // formatted value would fall through to the generic error branch.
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
     * The endpoint and response type match getDataById in ProductionChangeEditPresenter, and the
     * single ProductionChangeData body goes to getDataByIdSuccess.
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
     * The check is sent through editProductionChange, the same endpoint the edit screen uses for
     * submit. Only the view callback, checkRecordSuccess, differs.
     */
    override fun checkRecord(vm: ProductionChangeVM) {
        addDisposable(createNewMTMesApiStore().editProductionChange(vm),object :BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.checkRecordSuccess(data.body)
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

            // Transport or observer errors keep their own error code, unlike server-reported
            // failures, which always use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }
}
