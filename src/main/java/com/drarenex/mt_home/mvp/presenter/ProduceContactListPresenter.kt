/*
 * Loads the production contact order list: getList forwards the caller's filter map to
 * getProduceContactList and passes the request, with its observer, to addDisposable. The observer
 * shows the loading dialog in toStart and hides it in completed. It routes a successful body to
 * getListSuccess, code "401" to showRelogin, and other failures or a null reply to showError with
 * code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProduceContactListContract
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * @purpose 生产联络单列表
 */

class ProduceContactListPresenter(mView: IProduceContactListContract.View) :
        BasePresenter<IProduceContactListContract.View>(), IProduceContactListContract.Presenter {

    /**
     * The view must be attached before getList is called, since every callback reaches it through
     * baseView.
     */
    init {
        attachView(mView)
    }


    /**
     * 获取列表数据
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getProduceContactList(map),
                object : BaseObserver<ComResponse<List<ProduceContactMainBean>>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<List<ProduceContactMainBean>>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            // The body list is handed over as received, with no empty-list check,
                            // so an empty result reaches getListSuccess like any other.
                            baseView.getListSuccess(data.body)
                        } else if(data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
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
