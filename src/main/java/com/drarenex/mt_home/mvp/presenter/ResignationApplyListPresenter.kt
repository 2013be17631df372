/*
 * Serves the resignation list screen. Each request goes through call, which wraps a ComResponse
 * observable in a BaseObserver and routes the outcome to the view. getList and deleteById differ
 * only in the ApiStores method used and the success callback.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IResignationApplyListContract
import com.drarenex.mt_home.network.BaseObserver
import io.reactivex.Observable

/**
 * The user's own resignation applications (the list screen sends isApply=1) and their deletion.
 */
class ResignationApplyListPresenter(mView: IResignationApplyListContract.View) :
    BasePresenter<IResignationApplyListContract.View>(), IResignationApplyListContract.Presenter {
    init {
        // Attaching in init sets baseView before any request can call back into it.
        attachView(mView)
    }

    override fun getList(map: Map<String, String>) =
        call(createNewApiStore().getResignationList(map)) { baseView.getListSuccess(it) }

    override fun deleteById(map: Map<String, String>) =
        call(createNewApiStore().deleteResignationById(map)) { baseView.deleteByIdSuccess(it) }

    /** Loading dialog around the request; a body goes to [ok], "401" to relogin, else an error. */
    private fun <T> call(observable: Observable<ComResponse<T>>, ok: (T?) -> Unit) {
        addDisposable(observable, object : BaseObserver<ComResponse<T>>() {
            override fun toStart() = baseView.showLoadDialog()
            override fun onSuccess(data: ComResponse<T>?) {
                // Branches are tested in order. A null reply shows a fixed message with code 0,
                // and success is tested before code, so a successful reply is delivered even if
                // its code is "401".
                when {
                    data == null -> baseView.showError(0, "获取数据失败")
                    data.success -> ok(data.body)
                    data.code == "401" -> baseView.showRelogin(data.message!!)
                    else -> baseView.showError(0, data.message!!)
                }
            }
            override fun onError(errCode: Int, msg: String) = baseView.showError(errCode, msg)
            override fun completed() = baseView.dismissLoadDialog()
        })
    }
}
