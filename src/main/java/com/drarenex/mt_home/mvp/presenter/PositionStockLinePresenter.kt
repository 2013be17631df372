/*
 * Requests PositionStockLine records from a web service and hands the parsed list to the view.
 * positionStockLine uses RequestUtil to build the request body from the method name and receives
 * the reply as raw text. It strips the text with removeHeader, using the same method name, then
 * parses what remains as a JSON array. A reply that does not parse is shown to the view as an
 * error carrying the stripped text.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IPositionStockLineContract
import com.drarenex.mt_home.mvp.model.PositionStockLine
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class PositionStockLinePresenter(mView: IPositionStockLineContract.View) :
    BasePresenter<IPositionStockLineContract.View>(), IPositionStockLineContract.Presenter {

    init {
        attachView(mView)
    }

    override fun positionStockLine(method: String) {

        addDisposable(
            createNewWebService1ApiStore().positionStockLine(
                RequestUtil().getRequestBodyFor12(method, null)
            ),
            object : BaseObserver<String>() {

                override fun onSuccess(data: String?) {
                    val res = RequestUtil().removeHeader(method, data)
                    Logger.d(res)
                    try {
                        // The anonymous TypeToken keeps the element type that generics erase at
                        // runtime, so Gson builds PositionStockLine objects rather than untyped
                        // maps.
                        var results = Gson().fromJson<ArrayList<PositionStockLine>>(
                            res,
                            object : TypeToken<ArrayList<PositionStockLine>>() {
                            }.type
                        )
                        baseView.positionStockLineSuccess(
                            results
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The error code is 0 and the message is the stripped reply text itself,
                        // so the view sees whatever the service sent.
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
