/*
 * Backs a list screen of SafeCheckMainDTO records: getList fetches the records for a query map,
 * and deleteById sends a map to the delete endpoint, each reporting to the same attached view.
 * Both get an api store per call and pass its observable to addDisposable with a BaseObserver.
 * That observer shows the loading dialog in toStart, hides it in completed and sends the outcome
 * to a view callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISafeCheckListContract
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.network.BaseObserver

class SafeCheckListPresenter(mView: ISafeCheckListContract.View) :
    BasePresenter<ISafeCheckListContract.View>(), ISafeCheckListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getList(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        val observable = apiStore.getSafeCheckList(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<List<SafeCheckMainDTO?>?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<SafeCheckMainDTO?>?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // Null entries are removed before the view sees the list, while a null
                        // body is passed on as null.
                        baseView.getListSuccess(data.body?.filterNotNull())
                    } else {
                        baseView.showError(0, data.message!!)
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

    override fun deleteById(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        // The map goes straight to the delete endpoint, so whatever key identifies the record must
        // already be in it; nothing here removes the record from a loaded list.
        val observable = apiStore.safeCheckDeleteSafeCheck(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<String?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.deleteByIdSuccess(data.body)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    // Errors from onError keep their own code, while the null-reply and
                    // failed-reply branches report code 0.
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }
}
