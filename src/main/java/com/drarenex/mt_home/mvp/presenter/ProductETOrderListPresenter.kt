/*
 * Loads the product exception transfer order list: getOrderList forwards the caller's map to
 * getProductExceptionTransferOrderList and passes the request, with its observer, to
 * addDisposable. The observer shows the loading dialog in toStart and hides it in completed. It
 * passes a successful body to getOrderListSuccess, sends code "401" to showRelogin, and reports
 * other failures or a null reply through showError with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IProductETOrderListContract
import com.drarenex.mt_home.mvp.model.ProductETOrderMain
import com.drarenex.mt_home.network.BaseObserver

/**
 * @purpose 产品异常转移单列表
 */

class ProductETOrderListPresenter(mView: IProductETOrderListContract.View) :
        BasePresenter<IProductETOrderListContract.View>(), IProductETOrderListContract.Presenter {

    /**
     * The view is attached first, since every callback below reaches it through baseView.
     */
    init {
        attachView(mView)
    }


    /**
     * 获取列表数据
     */
    override fun getOrderList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getProductExceptionTransferOrderList(map),
                object : BaseObserver<ComResponse<List<ProductETOrderMain>>>() {
                    override fun toStart() {
                        baseView.showLoadDialog()
                    }

                    override fun onSuccess(data: ComResponse<List<ProductETOrderMain>>?) {
                        if(data == null) {
                            baseView.showError(0, "获取数据失败")
                            return
                        }
                        if (data.success) {
                            // The list body goes to the view as received, with no null or empty
                            // check here.
                            baseView.getOrderListSuccess(data.body)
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
