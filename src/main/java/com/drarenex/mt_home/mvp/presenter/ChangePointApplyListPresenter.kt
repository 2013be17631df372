/*
 * Lists change point entries and deletes one, feeding both results to its view. Both methods send
 * the caller's map to the API store and register an observer through addDisposable. The observer
 * shows a loading dialog in toStart and hides it in completed. The list call ends in
 * getListSuccess with a List of ChangePointDTO, and the delete ends in deleteItemSuccess with a
 * String body. Neither method reloads the list after a delete; the view decides what happens next.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IChangePointApplyListContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.network.BaseObserver

class ChangePointApplyListPresenter(mView: IChangePointApplyListContract.View) :
    BasePresenter<IChangePointApplyListContract.View>(), IChangePointApplyListContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The map is passed unchanged to getChangePointListByApply, so all request keys come from the
     * caller.
     */
    override fun getList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getChangePointListByApply(map), object : BaseObserver<ComResponse<List<ChangePointDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun onSuccess(data: ComResponse<List<ChangePointDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                } else {
                    if (data.success) {
                        baseView.getListSuccess(data.body)
                    } else {
                        when (data.code) {
                            "401" -> {
                                baseView.showRelogin(data.message!!)
                            }
                            else -> {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * This presenter holds no list or other state, so any update of the shown list after
     * deleteItemSuccess is left to the view.
     */
    override fun deleteItem(map: Map<String, String>) {
        addDisposable(createNewApiStore().deleteChangePointById(map), object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun onSuccess(data: ComResponse<String>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                } else {
                    if (data.success) {
                        baseView.deleteItemSuccess(data.body)
                    } else {
                        // code is matched as a String: "401" leads to showRelogin, and every other
                        // value leads to showError with 0. A failed reply must carry a message, as
                        // !! asserts.
                        when (data.code) {
                            "401" -> {
                                baseView.showRelogin(data.message!!)
                            }
                            else -> {
                                baseView.showError(0, data.message!!)
                            }
                        }
                    }
                }
            }

        })
    }
}
