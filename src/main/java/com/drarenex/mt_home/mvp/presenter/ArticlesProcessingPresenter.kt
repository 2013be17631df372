/*
 * Talks to the web-service store rather than the REST store. Each method wraps a method name and
 * parameter map into a request body with RequestUtil, receives the reply as a plain String, strips
 * it with removeHeader using the same method name, and parses what is left with Gson. getList
 * yields a list of ArticlesProcessingBean and getRouteByEpc a single ArticlesProcessingRoute. Both
 * show the loading dialog at start and hide it on completion.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.IArticlesProcessingContract
import com.drarenex.mt_home.mvp.model.ArticlesProcessingBean
import com.drarenex.mt_home.mvp.model.ArticlesProcessingRoute
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class ArticlesProcessingPresenter(mView: IArticlesProcessingContract.View) : BasePresenter<IArticlesProcessingContract.View>(), IArticlesProcessingContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * The method name is used twice, once to build the request body and once to strip the reply,
     * so both uses get the same value.
     */
    override fun getList(method: String, map: Map<String, String>) {
        addDisposable(
            createNewWebService1ApiStore().getWIPProcessing(RequestUtil().getRequestBodyFor12(method, map)),
            object : BaseObserver<String>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: String?) {
                    val json = RequestUtil().removeHeader(method, data)
                    Logger.d(json)
                    try {
                        // ArticlesProcessingListType is a TypeToken subclass, which keeps the
                        // generic element type that a plain ArrayList class would lose to erasure.
                        val list: ArrayList<ArticlesProcessingBean> = Gson().fromJson(
                            json,
                            ArticlesProcessingListType().type
                        )
                        baseView.getListSuccess(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        baseView.showError(0, json)
                    }
                }

                // There is no envelope on this path, so only the observer's errCode and message
                // reach the view.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }

    override fun getRouteByEpc(method: String, map: Map<String, String>) {
        addDisposable(
            createNewWebService1ApiStore().getProductRoute(RequestUtil().getRequestBodyFor12(method, map)),
            object : BaseObserver<String>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: String?) {
                    val json = RequestUtil().removeHeader(method, data)
                    Logger.d(json)
                    try {
                        // The reply is parsed as one object rather than a list, so a reply holding
                        // a JSON array here would throw and take the catch path below.
                        val route: ArticlesProcessingRoute = Gson().fromJson(
                            json,
                            ArticlesProcessingRouteType().type
                        )
                        baseView.getRouteByEpcSuccess(route)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        baseView.showError(0, json)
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
