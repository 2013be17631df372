/*
 * Looks up OutTasnBean records from a scan through the second web-service API store, using
 * getOutTasnByScan. RequestUtil().getRequestBodyFor12 wraps the method and the parameters into the
 * request body. The reply string has its header stripped by removeHeader, is logged, and is parsed
 * with OutTasnScanListTypeToken. Results go to the view's getOutTasnSuccess callback, and the
 * loading dialog surrounds the request.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IOutTasnScanContract
import com.drarenex.mt_home.mvp.model.OutTasnBean
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class OutTasnScanPresenter(mView: IOutTasnScanContract.View) : BasePresenter<IOutTasnScanContract.View>(),
    IOutTasnScanContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getOutTasn(method: String, map: Map<String, String>) {
        val response = createNewWebService1ApiStore().getOutTasnByScan(RequestUtil().getRequestBodyFor12(method, map))
        addDisposable(response, object : BaseObserver<String>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: String?) {
                // method must match the one used to build the request, so that the right header is
                // removed.
                val json = RequestUtil().removeHeader(method, data)
                Logger.d(json)
                try {
                    // A parse exception is caught below, so malformed output is shown to the user
                    // instead of crashing the screen.
                    val list: ArrayList<OutTasnBean> = Gson().fromJson(json, OutTasnScanListTypeToken().type)
                    baseView.getOutTasnSuccess(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The stripped response text is shown as the error, with code 0.
                    baseView.showError(0, json)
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
