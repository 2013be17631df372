/*
 * Drives a training test paper flow: it fetches the paper settings, fetches the list of papers,
 * and submits the user's answers as a TrainUserTestPaperMainVM. Each request goes through the API
 * store, is registered with addDisposable, and reports to the view through a BaseObserver that
 * toggles the loading dialog and routes the reply. The view is attached during construction, so
 * the presenter must be built before any of the three methods is called.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ITrainTestPaperContract
import com.drarenex.mt_home.mvp.model.TrainTestPaperMainDTO
import com.drarenex.mt_home.mvp.model.TrainTestPaperSetDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPaperMainVM
import com.drarenex.mt_home.network.BaseObserver

/**
 * 培训试卷的业务类
 */
class TrainTestPaperPresenter(mView: ITrainTestPaperContract.View) : BasePresenter<ITrainTestPaperContract.View>(),
    ITrainTestPaperContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * Settings come back as a single TrainTestPaperSetDTO rather than a list, and a successful
     * body goes to getTestPaperSetSuccess as is.
     */
    override fun getTestPaperSet(map: Map<String, String>) {
        addDisposable(createNewApiStore().getTrainTestPaperSet(map), object : BaseObserver<ComResponse<TrainTestPaperSetDTO>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<TrainTestPaperSetDTO>?) {
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        baseView.getTestPaperSetSuccess(data.body)
                    else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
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

    override fun getTestPaperList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getTestPaperList(map), object : BaseObserver<ComResponse<List<TrainTestPaperMainDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<TrainTestPaperMainDTO>>?) {
                if (data == null)
                    baseView.showError(0, "获取数据失败")
                else {
                    if (data.success)
                        // toMutableList copies the body into a list the view can change; the safe
                        // call keeps a null body null, so the view must accept null as well as an
                        // empty list.
                        baseView.getTestPaperListSuccess(data.body?.toMutableList())
                    else {
                        if (data.code.equals("401")) {
                            baseView.showRelogin(data.message!!)
                        } else {
                            baseView.showError(0, data.message!!)
                        }
                    }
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
     * Unlike the other methods this sends a view model object instead of a query map, and the
     * reply body, a TrainUserTestPagerMainDTO, goes to submitTestPaperSuccess.
     */
    override fun submitTestPaper(vm: TrainUserTestPaperMainVM) {
        addDisposable(
            createNewApiStore().submitUserTestPaper(vm),
            object : BaseObserver<ComResponse<TrainUserTestPagerMainDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<TrainUserTestPagerMainDTO>?) {
                    if (data == null)
                        // The null-reply message is the same fixed fetch-failure text used by the
                        // read requests, even though this call submits data.
                        baseView.showError(0, "获取数据失败")
                    else {
                        if (data.success)
                            baseView.submitTestPaperSuccess(data.body)
                        else {
                            // A "401" code routes to the login prompt instead of an error; any
                            // other failing code is shown with error code 0 and the server
                            // message.
                            if (data.code.equals("401")) {
                                baseView.showRelogin(data.message!!)
                            } else {
                                baseView.showError(0, data.message!!)
                            }
                        }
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
