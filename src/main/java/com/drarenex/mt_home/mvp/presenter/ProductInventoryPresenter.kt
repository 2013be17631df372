/*
 * Loads a product inventory list through the getProductInventory endpoint and delivers it to the
 * attached view as ProductInventoryBean items. getList wraps the method name and parameter map
 * into a request body using RequestUtil. A BaseObserver registered with addDisposable shows a
 * loading dialog at start and dismisses it on completion. Each outcome goes to getListSuccess or
 * showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IProductInventoryContract
import com.drarenex.mt_home.mvp.model.ProductInventoryBean
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class ProductInventoryPresenter(mView: IProductInventoryContract.View):BasePresenter<IProductInventoryContract.View>(), IProductInventoryContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The caller's method name is sent with the request and is also needed later to strip the
     * reply header, so it must name the method the service is expected to answer.
     */
    override fun getList(method: String, map: Map<String, String>) {
        addDisposable(createNewWebService1ApiStore().getProductInventory(RequestUtil().getRequestBodyFor12(method, map))
        , object : BaseObserver<String?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

            override fun onSuccess(data: String?) {
                    // The header is removed before parsing, and Gson only sees what remains.
                    val requestStr = RequestUtil().removeHeader(method, data)
                    Logger.d(requestStr)
                    try{
                        val gson = Gson()
                        // The TypeToken keeps the generic element type at runtime, so Gson builds
                        // ProductInventoryBean objects rather than untyped maps.
                        val list = gson.fromJson<ArrayList<ProductInventoryBean?>?>(
                                requestStr,
                                object : TypeToken<ArrayList<ProductInventoryBean?>?>() {}.type
                            ) as ArrayList<ProductInventoryBean>
                        baseView.getListSuccess(list)
                    }catch (e:Exception){
                        e.printStackTrace()
                        // Parse errors and null results are reported with code 0 and the raw
                        // stripped text as the message. The view must expect a possibly long
                        // string here rather than a short error message.
                        baseView.showError(0,requestStr)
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
