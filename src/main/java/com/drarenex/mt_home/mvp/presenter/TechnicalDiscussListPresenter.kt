/*
 * Fetches the technical discussion list for a view: getList passes the query map to the API store
 * call, registers the reply's observer with addDisposable, and routes the reply to the view. The
 * view is attached in init, so baseView is bound before any request can use it.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ITechnicalDiscussListContract
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO
import com.drarenex.mt_home.network.BaseObserver

class TechnicalDiscussListPresenter(mView: ITechnicalDiscussListContract.View) : BasePresenter<ITechnicalDiscussListContract.View>(), ITechnicalDiscussListContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * A reply with success true hands its body to getListSuccess; success false with code "401"
     * goes to showRelogin, and any other failing code shows the server message with error code 0.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getTechnicalDiscussList(map), object : BaseObserver<ComResponse<List<TechnicalDiscussDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<TechnicalDiscussDTO>>?) {
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        baseView.getListSuccess(data.body)
                    else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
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
