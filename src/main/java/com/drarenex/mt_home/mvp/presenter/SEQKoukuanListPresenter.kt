/*
 * Loads the SEQKoukuan deduction list and deletes single deductions, reporting each result back to
 * the attached view. Both requests go through createNewMTMesApiStore and are registered with
 * addDisposable. Each BaseObserver shows the loading dialog on start and dismisses it on
 * completion. In between, it routes the ComResponse to a success callback, to showRelogin for code
 * "401", or to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISEQKoukuanListContract
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.network.BaseObserver

class SEQKoukuanListPresenter(mView:ISEQKoukuanListContract.View) : BasePresenter<ISEQKoukuanListContract.View>(),ISEQKoukuanListContract.Presenter{

    init {
        attachView(mView)
    }

    /**
     * Fetches the list, sending the map unchanged as the request parameters. A null response or
     * any failure other than "401" reaches showError with code 0.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(
            createNewMTMesApiStore().getSEQKoukuanListByUserId(map),
            object :BaseObserver<ComResponse<List<SEQKoukuanBean>>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<SEQKoukuanBean>>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success){
                        // The view receives a new mutable copy of the body, or null when the body
                        // is null, so it can add or remove rows without touching the response's
                        // list.
                        baseView.getListSuccess(data!!.body?.toMutableList())
                    }else{
                        // Only the exact text "401" leads to the relogin prompt; any other failure
                        // code shows the server's message instead.
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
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
     * Deletes the entry identified by the map's parameters and passes the String body of a success
     * to deleteByIdSuccess; this method does not reload the list itself.
     */
    override fun deleteById(map: Map<String, String>) {
        addDisposable(
            createNewMTMesApiStore().deleteSEQKoukuanDeduction(map),
            object :BaseObserver<ComResponse<String>>(){
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (null == data){
                        baseView.showError(0,"获取数据失败")
                        return
                    }
                    if (data!!.success){
                        baseView.deleteByIdSuccess(data!!.body)
                    }else{
                        if (data!!.code == "401"){
                            baseView.showRelogin(data!!.message!!)
                        }else {
                            baseView.showError(0,data!!.message!!)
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
}
