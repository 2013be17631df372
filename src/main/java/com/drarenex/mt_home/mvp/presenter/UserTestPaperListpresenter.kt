/*
 * Loads the user's test paper list. getUserTestPaperList calls the API store with the caller's map
 * and registers an observer through addDisposable. The observer shows a load dialog in toStart and
 * hides it in completed. It sends a successful list to the view, asks for re-login when code is
 * "401", and otherwise reports the message with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IUserTestPaperListContract
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.network.BaseObserver

class UserTestPaperListpresenter(
    mView: IUserTestPaperListContract.View
) : BasePresenter<IUserTestPaperListContract.View>(), IUserTestPaperListContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * Filtering or paging, if any, depends entirely on the entries in map.
     */
    override fun getUserTestPaperList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getUserTestPaperList(map), object :
            BaseObserver<ComResponse<List<TrainUserTestPagerMainDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<TrainUserTestPagerMainDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    return
                }
                when {
                    // body is passed on without !!, so a successful response with no list reaches
                    // the view as null.
                    data.success -> baseView.getUserTestPaperListSuccess(data.body)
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
