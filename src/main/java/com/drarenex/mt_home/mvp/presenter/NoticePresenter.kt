/*
 * Drives a notice-list screen: loading the list, deleting one notice and clearing all notices.
 * Each of the three methods passes a request from createNewApiStore and an observer to
 * addDisposable. Each observer shows a loading dialog in toStart, hides it in completed, and maps
 * the response onto a view callback. The view attached in the constructor is the baseView that
 * every callback talks to.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.INoticeContract
import com.drarenex.mt_home.mvp.model.NoticeBean
import com.drarenex.mt_home.network.BaseObserver

class NoticePresenter(mView: INoticeContract.View) :
    BasePresenter<INoticeContract.View>(), INoticeContract.Presenter {

    /**
     * The view is attached at construction, before any of the request methods below can be called.
     */
    init {
        this.attachView(mView)
    }

    override fun getNoticeList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getNotices(map),
            object : BaseObserver<ComResponse<List<NoticeBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<NoticeBean>>?) {
                    // A null response shows a fixed failure message with code 0. A failed response
                    // with code "401" asks the view to re-login. Any other failure shows the
                    // server's message, which !! requires to be non-null.
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.getNoticeListSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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


    /**
     * Deletes a single notice; the identifying keys come entirely from the caller's map.
     */
    override fun deleteOneNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteOneNotice(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.deleteOneNoticeSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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

    /**
     * Follows the same flow as the single delete, but reports success through deleteNoticeSuccess
     * rather than deleteOneNoticeSuccess, so the view can tell a full clear from a single delete.
     */
    override fun clearAllNotice(map: Map<String, String>) {
        addDisposable(createNewApiStore().clearAllNotice(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    when {
                        data == null -> baseView.showError(0, "获取数据失败")
                        data.success -> baseView.deleteNoticeSuccess(data.body)
                        data.code == "401" -> baseView.showRelogin(data.message!!)
                        else -> baseView.showError(0, data.message!!)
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
