/*
 * Loads the work-set list for a GM user through a single request. getList hands the api call to
 * addDisposable with a BaseObserver that wraps it in the loading dialog. The observer reports a
 * null response or a non-"401" failure as showError code 0, a "401" failure as showRelogin, and
 * success as getListSuccess with the body.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkSetGmUserContract
import com.drarenex.mt_home.mvp.model.WorkSetDTO
import com.drarenex.mt_home.network.BaseObserver

class WorkSetGmUserPresenter: BasePresenter<IWorkSetGmUserContract.View>, IWorkSetGmUserContract.Presenter {

    constructor(mView: IWorkSetGmUserContract.View) {
        attachView(mView)
    }

    /**
     * Passes the map unchanged to getWorkSetByGmUser; the caller supplies the request keys.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWorkSetByGmUser(map),object :BaseObserver<ComResponse<List<WorkSetDTO>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkSetDTO>>?) {
                // A null response cannot be read for success or message, so a fixed error with
                // code 0 is shown.
                if (data == null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success){
                    baseView.getListSuccess(data.body)
                }else{
                    if (data.code == "401"){
                        baseView.showRelogin(data.message!!)
                    }else{
                        baseView.showError(0,data.message!!)
                    }
                }
            }

            override fun onError(errCode: Int,msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }
}
