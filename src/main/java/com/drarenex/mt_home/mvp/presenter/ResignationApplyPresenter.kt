/*
 * Backs the new resignation form. submit posts it, and two lookups fetch the checker list and the
 * reason types. All three go through call, which shows the loading dialog on start, routes the
 * ComResponse by its success flag and code, and dismisses the dialog on completion.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IResignationApplyContract
import com.drarenex.mt_home.network.BaseObserver
import io.reactivex.Observable

/**
 * New resignation application: submits the form and loads its choices, the section checkers
 * (general GM list) and the reason types (data dictionary, the screen sends dicType=10).
 */
class ResignationApplyPresenter(mView: IResignationApplyContract.View) :
    BasePresenter<IResignationApplyContract.View>(), IResignationApplyContract.Presenter {
    init {
        // The view is attached at construction so baseView exists before submit or either lookup
        // is made.
        attachView(mView)
    }

    override fun submit(map: Map<String, String>) =
        call(createNewApiStore().createResignation(map)) { baseView.submitSuccess(it) }

    override fun getGMUserInfo(map: Map<String, String>) =
        call(createNewApiStore().getGMList(map)) { baseView.getGMUserInfoSuccess(it) }

    override fun getReasonTypeList(map: Map<String, String>) =
        call(createNewApiStore().getDataDictionaryList(map)) { baseView.getReasonTypeListSuccess(it) }

    /** Loading dialog around the request; a body goes to [ok], "401" to relogin, else an error. */
    private fun <T> call(observable: Observable<ComResponse<T>>, ok: (T?) -> Unit) {
        addDisposable(observable, object : BaseObserver<ComResponse<T>>() {
            override fun toStart() = baseView.showLoadDialog()
            override fun onSuccess(data: ComResponse<T>?) {
                // A null reply reports code 0 with a fixed text. Otherwise the success flag
                // decides first, and only a failed reply with code "401" asks the view to log in
                // again.
                when {
                    data == null -> baseView.showError(0, "获取数据失败")
                    data.success -> ok(data.body)
                    data.code == "401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
                }
            }
            // Errors delivered to onError keep their own code and message rather than the 0 used
            // for failed replies above.
            override fun onError(errCode: Int, msg: String) = baseView.showError(errCode, msg)
            override fun completed() = baseView.dismissLoadDialog()
        })
    }
}
