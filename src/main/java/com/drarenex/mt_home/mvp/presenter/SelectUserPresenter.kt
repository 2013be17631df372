/*
 * Fetches three kinds of user lists for a user picker: vacation arrangement receivers,
 * attendance-check users by a GM id, and schedule users by a GM id. Each method sends its query
 * map through createNewApiStore and reports to the attached view through an anonymous
 * BaseObserver. That observer shows the loading dialog in toStart and hides it in completed.
 * Unlike the presenters for schedules and departments, successful bodies are handed to the view as
 * the List itself, not as a mutable copy.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISelectUserContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class SelectUserPresenter(mView: ISelectUserContract.View) : BasePresenter<ISelectUserContract.View>()
        , ISelectUserContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * On success the view receives data.body directly, so it may be null and is the same list
     * instance the response carries.
     */
    override fun getVacationArrangeReceiverList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getVacationArrangeReceiverList(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            // A null response yields error code 0 with a fixed message. For a non-null
            // unsuccessful response, code "401" decides between showRelogin and showError.
            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getVacationArrangeReceiverListSuccess(data.body)
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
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
     * Same flow as getVacationArrangeReceiverList against the attend-check endpoint; only the view
     * callback differs.
     */
    override fun getAttendCheckUserByGmId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getAttendCheckUserByGmId(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getAttendCheckUserByGmIdSuccess(data.body)
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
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
     * Identical handling again. The three methods differ only in endpoint and success callback, so
     * any change to the response rules has to be repeated in each one.
     */
    override fun getScheduleUserByGmId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getScheduleUserByGmId(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getScheduleUserByGmIdSuccess(data.body)
                    (data.code == "401") -> baseView.showRelogin(data.message!!)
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
