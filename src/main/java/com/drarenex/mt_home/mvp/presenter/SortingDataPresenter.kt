/*
 * Loads the sorting data list from a second web service store. RequestUtil wraps the method name
 * and map into a request body. The raw string reply has a header for that method removed, and the
 * rest is parsed as a JSON array of SortingDataBean for getListSuccess. The loading dialog is
 * shown while the request runs, and a reply that cannot be parsed is shown to the user as error
 * text.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.contract.ISortingDataContract
import com.drarenex.mt_home.mvp.model.SortingDataBean
import com.drarenex.mt_home.network.BaseObserver
import com.drarenex.mt_home.utils.RequestUtil
import com.orhanobut.logger.Logger

class SortingDataPresenter(mView: ISortingDataContract.View) : BasePresenter<ISortingDataContract.View>(),
    ISortingDataContract.Presenter {

    init {
        attachView(mView)
    }

    override fun getList(method: String, map: Map<String, String>) {
        // The request body is built from the same method name that onSuccess later passes to
        // removeHeader, so both steps must use one value.
        addDisposable(
            createNewWebService1ApiStore().getSortingData(RequestUtil().getRequestBodyFor12(method, map)),
            object : BaseObserver<String>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: String?) {
                    // Uses the method name again so that the header matching this request is
                    // removed before parsing.
                    var result = RequestUtil().removeHeader(method, data);
                    Logger.d(result)

                    try {
                        // The TypeToken keeps the generic element type for Gson, which would
                        // otherwise lose it to erasure and could not build SortingDataBean
                        // elements.
                        var list: ArrayList<SortingDataBean> = Gson().fromJson<ArrayList<SortingDataBean>>(
                            result,
                            object : TypeToken<ArrayList<SortingDataBean>>() {}.type
                        )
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
            }
        )
    }
}
