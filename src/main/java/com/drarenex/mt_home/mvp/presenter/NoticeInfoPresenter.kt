/*
 * Fetches one notice for a notice-info screen and routes the outcome to the attached view.
 * getNoticeById hands the request from createNewApiStore and an observer to addDisposable; the
 * observer shows a loading dialog in toStart, hides it in completed, and sorts each response into
 * success, re-login or error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.INoticeInfoContract
import com.drarenex.mt_home.mvp.model.NoticeBean
import com.drarenex.mt_home.network.BaseObserver

class NoticeInfoPresenter(mView: INoticeInfoContract.View) : BasePresenter<INoticeInfoContract.View>(),
    INoticeInfoContract.Presenter {
    init {
        this.attachView(mView)
    }

    override fun getNoticeById(map: Map<String, String>) {
        addDisposable(createNewApiStore().getNoticeById(map),
            object : BaseObserver<ComResponse<NoticeBean>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }
                override fun onSuccess(data: ComResponse<NoticeBean>?) {
                    // Branch order matters: a response with success true is delivered even if its
                    // code is "401". The code is compared as a string, so re-login is triggered
                    // only by a failed response whose code is exactly "401".
                    when {
                        data == null -> {
                            baseView.showError(0, "获取数据失败")
                        }
                        data.success -> {
                            baseView.getNoticeByIdSuccess(data.body)
                        }
                        data.code == "401" -> {
                            baseView.showRelogin(data.message!!)
                        }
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
