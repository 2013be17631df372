/*
 * Loads OutTasnBean records through the second web-service API store.
 * RequestUtil().getRequestBodyFor12 builds the request body from the method name and the
 * parameters. The raw string reply is passed through removeHeader with the same method, logged,
 * and parsed by Gson into an ArrayList using OutTasnListTypeToken. Output that cannot be parsed is
 * shown to the user as the error text. The loading dialog is shown in toStart and dismissed in
 * completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IOutTasnContract
import com.drarenex.mt_home.mvp.model.OutTasnBean
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class OutTasnPresenter(mView: IOutTasnContract.View) : BasePresenter<IOutTasnContract.View>(),
    IOutTasnContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getOutTasn(method: String, map: Map<String, String>) {
        val response = createNewWebService1ApiStore().getOutTasn(RequestUtil().getRequestBodyFor12(method, map))
        addDisposable(response, object : BaseObserver<String>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: String?) {
                // The same method name is needed here as in the request, so that removeHeader can
                // strip the matching wrapper.
                val json = RequestUtil().removeHeader(method, data)
                Logger.d(json)
                try {
                    // The type token keeps the generic element type. Without it, Gson would not
                    // know to build OutTasnBean elements.
                    val list: ArrayList<OutTasnBean> = Gson().fromJson(json, OutTasnListTypeToken().type)
                    baseView.getOutTasnSuccess(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If parsing fails, the stripped response itself becomes the error message,
                    // with code 0.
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
