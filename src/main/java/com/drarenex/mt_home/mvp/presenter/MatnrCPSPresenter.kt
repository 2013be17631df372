/*
 * Fetches a MatnrCPS list from a separate web service API store whose reply is a raw String rather
 * than a ComResponse. RequestUtil builds the request body from method and map, and also strips the
 * reply's header before Gson parses the rest into a list for the view.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IMatnrCPSContract
import com.drarenex.mt_home.mvp.model.MatnrCPS
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class MatnrCPSPresenter(mView : IMatnrCPSContract.View) : BasePresenter<IMatnrCPSContract.View>(), IMatnrCPSContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(method: String, map: Map<String, String>) {
        // method drives both the request body from getRequestBodyFor12 and the header stripping in
        // removeHeader below.
        val getCPSMatnr = createNewWebService1ApiStore().getCPSMatnr(RequestUtil().getRequestBodyFor12(method,map))
        addDisposable(getCPSMatnr,object : BaseObserver<String>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: String?) {
                val json = RequestUtil().removeHeader(method, data)
                Logger.d(json)

                try{
                    val gson = Gson()
                    // The type token supplies the full generic list type, so Gson builds MatnrCPS
                    // objects for each element instead of untyped maps.
                    var resultList : ArrayList<MatnrCPS> = gson.fromJson(json,MatnrCPSListTypeToken().type)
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
