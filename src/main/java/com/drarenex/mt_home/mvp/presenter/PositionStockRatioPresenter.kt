/*
 * Requests PositionStockRatio records and delivers them to the attached view, following the same
 * flow as the stock line presenter. RequestUtil builds the body from the method name, and the web
 * service answers with plain text. removeHeader trims that text, and Gson reads it as an array of
 * PositionStockRatio. The loading dialog frames the request through toStart and completed, and
 * parse or transport failures both go to showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IPositionStockRatioContract
import com.drarenex.mt_home.mvp.model.PositionStockRatio
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class PositionStockRatioPresenter(mView: IPositionStockRatioContract.View) :
    BasePresenter<IPositionStockRatioContract.View>(), IPositionStockRatioContract.Presenter {

    init {
        attachView(mView)
    }

    override fun positionStockRatio(method: String) {

        addDisposable(
            createNewWebService1ApiStore().positionStockRatio(
                RequestUtil().getRequestBodyFor12(method, null)
            ),
            object : BaseObserver<String>() {

                override fun onSuccess(data: String?) {
                    // The method name that built the request is passed again so removeHeader can
                    // strip the reply; the stripped text is logged before parsing.
                    val res = RequestUtil().removeHeader(method, data)
                    Logger.d(res)
                    try {
                        // Gson returns null for empty text, so null can reach
                        // positionStockRatioSuccess, while malformed JSON throws and lands in the
                        // catch below.
                        var results = Gson().fromJson<ArrayList<PositionStockRatio>>(
                            res,
                            object : TypeToken<ArrayList<PositionStockRatio>>() {
                            }.type
                        )
                        baseView.positionStockRatioSuccess(
                            results
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        baseView.showError(0, res)
                    }
                }

                override fun toStart() {
                    baseView.showLoadDialog()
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
