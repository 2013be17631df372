/*
 * Requests the product EPC list from a separate web-service API and turns the text reply into
 * EPCModel objects for the view. The observer receives a plain String rather than a ComResponse.
 * RequestUtil builds the request body from the method name and parameters, and the same method
 * name is used to strip the reply before Gson parses it. A loading dialog is shown on start and
 * dismissed on completion.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IGetProductEPCContract
import com.drarenex.mt_home.mvp.model.EPCModel
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

/**
 * @Description:获取EPC
 */
class GetProductEPCPresenter(
        mView: IGetProductEPCContract.View
) : BasePresenter<IGetProductEPCContract.View>()
        , IGetProductEPCContract.Presenter {


    init {
        attachView(mView)
    }

    /**
     * The same method value is used both to build the request body and to strip the reply, so both
     * RequestUtil calls depend on it.
     */
    override fun getList(method: String, map: Map<String, String>) {
        val bodyMap = RequestUtil().getRequestBodyFor12(method, map)
        addDisposable(createNewWebService1ApiStore().getProductEPC(bodyMap), object : BaseObserver<String>() {

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: String?) {
                val result = RequestUtil().removeHeader(method, data)
                Logger.d(result)
                try {
                    // The anonymous TypeToken subclass keeps the generic ArrayList<EPCModel> type
                    // at runtime, so Gson builds EPCModel items instead of untyped maps.
                    val list: java.util.ArrayList<EPCModel> = Gson().fromJson(result, object : TypeToken<java.util.ArrayList<EPCModel>>() {}.type)
                    baseView.getListSuccess(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    baseView.showError(0, result)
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
