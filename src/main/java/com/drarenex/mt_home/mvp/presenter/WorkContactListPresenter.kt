/*
 * Loads the work-contact list for a list screen and hands the result to the attached view. getList
 * passes the caller's map to getWorkContactList and wraps the call in a BaseObserver. toStart
 * shows the loading dialog and completed dismisses it. Success, re-login and error routing follow
 * the same ComResponse rules as the check presenter.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IWorkContactListContract
import com.drarenex.mt_home.mvp.model.WorkContactBean
import com.drarenex.mt_home.network.BaseObserver

class WorkContactListPresenter(mView: IWorkContactListContract.View) : BasePresenter<IWorkContactListContract.View>(), IWorkContactListContract.Presenter {

    init {
        // Attaching in init makes baseView usable for the first getList call.
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getWorkContactList(map),object : BaseObserver<ComResponse<List<WorkContactBean>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<WorkContactBean>>?) {

                data?.let {
                    if (it.success){
                        // The list body goes to the view as received; an empty list and a null
                        // body both pass through unchanged.
                        baseView.getListSuccess(it.body)
                    }else{
                        // The string code "401" triggers re-login, and every other failure goes to
                        // showError with code 0.
                        if (it.code == "401"){
                            baseView.showRelogin(it.message!!)
                        }else{
                            baseView.showError(0, it.message!!)
                        }
                    }

                }?:run{
                    baseView.showError(0, "获取数据失败")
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
