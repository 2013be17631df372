/*
 * Loads the vacation types available for a user and hands them to the condition view. The observer
 * opens the loading dialog in toStart, closes it in completed, and routes the parsed response to
 * success, re-login or error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IVacationConditionContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.network.BaseObserver

class VacationConditionPresenter(mView: IVacationConditionContract.View): BasePresenter<IVacationConditionContract.View>(),IVacationConditionContract.Presenter{
    init {
        // The callbacks below reach the view through baseView, so the view is attached at
        // construction, before any request can start.
        attachView(mView)
    }
    override fun getVacationType(map:Map<String,String>) {
        addDisposable(createNewApiStore().getVacationTypeByUserId(map), object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                if(data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if (data.success) {
                    // A null body stays null through ?.; otherwise the list is copied into a
                    // mutable one. For example, an empty list arrives as an empty mutable list.
                    baseView.getVacationTypeSuccess(data.body?.toMutableList())
                } else {
                    if (data.code == "401") {
                        // Only the string code "401" asks for a new login; any other failure code
                        // shows the server message with code 0.
                        baseView.showRelogin(data.message!!)
                    } else {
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
