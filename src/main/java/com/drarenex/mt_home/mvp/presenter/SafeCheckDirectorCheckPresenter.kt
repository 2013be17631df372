/*
 * Fetches a list of SafeCheckMainDTO records and submits a list of CheckVM items through
 * safeCheckDirectorCheck, reporting both results to one attached view. Each request gets an api
 * store, then registers its observable through addDisposable with a BaseObserver. That observer
 * shows the loading dialog in toStart, hides it in completed, and sends either the reply body or
 * an error to the view. The two requests share no state besides the view.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISafeCheckDirectorCheckContract
import com.drarenex.mt_home.mvp.model.CheckVM
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.network.BaseObserver

class SafeCheckDirectorCheckPresenter(mView: ISafeCheckDirectorCheckContract.View) :
    BasePresenter<ISafeCheckDirectorCheckContract.View>(), ISafeCheckDirectorCheckContract.Presenter {
    init {
        // Attaching here means the view is attached before getList or directorCheck can be called,
        // and both report only through baseView.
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
                        // filterNotNull drops null entries, so a body of [a, null, b] reaches the
                        // view as [a, b]; a null body still reaches the view as null through the
                        // safe call.
                        baseView.getListSuccess(data.body?.filterNotNull())
                    } else {
                        // A failed reply is reported with code 0, and its message is forced
                        // non-null, so such a reply is expected to carry one.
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

    override fun directorCheck(vm: MutableList<CheckVM>) {
        val apiStore = createNewApiStore()
        val observable = apiStore.safeCheckDirectorCheck(vm)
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
                        baseView.directorCheckSuccess(data.body)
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
}
