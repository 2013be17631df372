/*
 * Loads the procurement contract list: getList sends the parameter map through the API store and
 * reports to the attached view, showing a loading dialog while the request runs. A successful
 * response passes its body to getListSuccess, code "401" triggers showRelogin, and other failures
 * go to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProcurementContractListContract
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * 采购合同列表的界面处理器，负责获取合同列表
 */
class ProcurementContractListPresenter (
    mView: IProcurementContractListContract.View
) : BasePresenter<IProcurementContractListContract.View>(), IProcurementContractListContract.Presenter{

    init{
        attachView(mView)
    }

    /**
     * Each call issues a fresh request; the result replaces nothing here, as the presenter keeps
     * no list state.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getProcurementContractList(map), object: BaseObserver<ComResponse<List<ProcurementContractDTO>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<ProcurementContractDTO>>?) {
                if(null == data){
                    baseView.showError(0, "获取数据失败")
                }else{
                    if(data.success){
                        // The body is copied into a new mutable list for the view; a null body
                        // stays null instead of becoming empty, so getListSuccess must accept
                        // null.
                        baseView.getListSuccess(data.body?.toMutableList())
                    }else{
                        if("401" == data.code){
                            baseView.showRelogin(data.message!!)
                        }else{
                            // Server refusals carry code 0, while transport failures in onError
                            // keep the observer's code.
                            baseView.showError(0, data.message!!)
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
