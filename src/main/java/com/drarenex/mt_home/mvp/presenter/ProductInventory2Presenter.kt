/*
 * Fetches a product inventory list from a web service, parses the JSON reply into
 * ProductInventory2Bean items and hands them to the attached view. getList builds the request from
 * a method name and parameters and subscribes a BaseObserver through addDisposable. The observer
 * shows a loading dialog in toStart, hides it in completed, and routes any failure to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IProductInventory2Contract
import com.drarenex.mt_home.mvp.model.ProductInventory2Bean
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class ProductInventory2Presenter(mView: IProductInventory2Contract.View):BasePresenter<IProductInventory2Contract.View>(), IProductInventory2Contract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The same method string is used twice: once to build the request body and again to strip that
     * method's header from the reply, so both steps must agree on it.
     */
    override fun getList(method: String, map: Map<String, String>) {
        addDisposable(createNewWebService1ApiStore().getProductInventory2(RequestUtil().getRequestBodyFor12(method, map))
            , object : BaseObserver<String?>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: String?) {
                    // The reply is logged after the header is removed, so the log shows exactly
                    // the text that Gson is about to parse.
                    val requestStr = RequestUtil().removeHeader(method, data)
                    Logger.d(requestStr)
                    try{
                        val gson = Gson()
                        // If Gson fails or returns null, the cast throws inside the try. The view
                        // then gets showError with code 0 and the stripped reply text instead of a
                        // list.
                        val list = gson.fromJson<ArrayList<ProductInventory2Bean>>(requestStr,object :TypeToken<ArrayList<ProductInventory2Bean?>?>() {}.type) as ArrayList<com.drarenex.mt_home.mvp.model.ProductInventory2Bean>
                        baseView.getListSuccess(list)
                    }catch (e:Exception){
                        e.printStackTrace()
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
