/*
 * Loads the change points for a checker and passes them to a list screen. getList sends the
 * caller's map to getChangePointListByChecker. Its observer shows a loading dialog on start, hands
 * a successful envelope's list to getListSuccess, routes code "401" to showRelogin and other
 * failures to showError with code 0, and dismisses the dialog in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IChangePointCheckListContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.network.BaseObserver

class ChangePointCheckListPresenter(mView: IChangePointCheckListContract.View)
: BasePresenter<IChangePointCheckListContract.View>(), IChangePointCheckListContract.Presenter {

    /**
     * Attaching in init means baseView is set before getList can run.
     */
    init {
        attachView(mView)
    }


    override fun getList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getChangePointListByChecker(map),
            object : BaseObserver<ComResponse<List<ChangePointDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<ChangePointDTO>>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getListSuccess(data.body)
                    }else{
                        // Only the string "401" triggers re-login, and any other failed code is
                        // shown as an ordinary error.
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
}
