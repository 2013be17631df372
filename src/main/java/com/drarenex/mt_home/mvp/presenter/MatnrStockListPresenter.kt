/*
 * Fetches a MatnrStockCPS list from the separate web service API store. It builds the body with
 * RequestUtil from method and map and strips the reply's header with removeHeader. Gson then
 * parses the remaining text into a list that goes to getListSuccess, wrapped in the loading dialog
 * shown in toStart and hidden in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IMatnrStockListContract
import com.drarenex.mt_home.mvp.model.MatnrStockCPS
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class MatnrStockListPresenter(mView : IMatnrStockListContract.View) : BasePresenter<IMatnrStockListContract.View>(), IMatnrStockListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(method: String, map: Map<String, String>) {
        val getStockCPS = createNewWebService1ApiStore().getStockCPS(RequestUtil().getRequestBodyFor12(method,map))
        addDisposable(getStockCPS,object : BaseObserver<String>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: String?) {
                // The raw reply is not JSON as received; removeHeader, keyed by the same method
                // used to build the request, yields the part Gson parses.
                val json = RequestUtil().removeHeader(method, data)
                Logger.d(json)

                try{
                    val gson = Gson()
                    // MatnrStockListTypeToken keeps the element type so the list holds
                    // MatnrStockCPS objects.
                    var resultList : ArrayList<MatnrStockCPS> = gson.fromJson(json,MatnrStockListTypeToken().type)
                    baseView.getListSuccess(resultList)
                }catch (e : Exception)
                {
                    e.printStackTrace()
                    baseView.showError(0,json)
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
