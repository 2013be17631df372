/*
 * Presenter that loads a list of SubStituMaterBean records for the attached view. The request
 * comes from createNewApiStore and is registered with its observer through addDisposable, with a
 * loading dialog shown in toStart and hidden in completed. The reply is split into success,
 * re-login and error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IMaterSubstitutionListContract
import com.drarenex.mt_home.mvp.model.SubStituMaterBean
import com.drarenex.mt_home.network.BaseObserver

class MaterSubstitutionListPresenter (mView : IMaterSubstitutionListContract.View) : BasePresenter<IMaterSubstitutionListContract.View>(), IMaterSubstitutionListContract.Presenter{


    init {
        attachView(mView)
    }

    /**
     * Example: if success is true, body goes to getListSuccess. If success is false with code
     * "401", the message goes to showRelogin. Any other failure goes to showError with code 0 and
     * the message.
     */
    override fun getList(map: Map<String, String>) {
        val getSubStituMaterList = createNewApiStore().getSubStituMaterList(map)
        addDisposable(getSubStituMaterList,object :
            BaseObserver<ComResponse<MutableList<SubStituMaterBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<MutableList<SubStituMaterBean>>?) {
                // A null reply becomes error code 0 with a fixed message, and the return stops the
                // field reads below.
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.getListSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }
}
