/*
 * Loads the resignation list for the attached view. getList sends the caller's query map to
 * getResignationList and shows a loading dialog on start, hiding it on completion. The response
 * goes to getListSuccess, to a relogin prompt or to an error message.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IResignationCheckListContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.network.BaseObserver

/**
 * Resignation applications waiting for the user's check (the list screen sends isApply=0).
 */
class ResignationCheckListPresenter(mView: IResignationCheckListContract.View) :
    BasePresenter<IResignationCheckListContract.View>(), IResignationCheckListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getResignationList(map), object : BaseObserver<ComResponse<List<ResignationDTO>>>() {
            override fun toStart() = baseView.showLoadDialog()
            override fun onSuccess(data: ComResponse<List<ResignationDTO>>?) {
                // The order matters here. A null response is reported before any field is read,
                // and success is checked before the code. Only a failed response with code "401"
                // asks the user to log in again; any other failure shows the server message with
                // error code 0.
                when {
                    data == null -> baseView.showError(0, "获取数据失败")
                    data.success -> baseView.getListSuccess(data.body)
                    data.code == "401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
                }
            }
            override fun onError(errCode: Int, msg: String) = baseView.showError(errCode, msg)
            override fun completed() = baseView.dismissLoadDialog()
        })
    }
}
