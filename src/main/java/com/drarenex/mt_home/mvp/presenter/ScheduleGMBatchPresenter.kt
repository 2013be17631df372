/*
 * Fetches a user's own schedule, the users for a GM id and a work time list, and saves schedules
 * in one batch. Each of the four methods gets an api store, registers the observable through
 * addDisposable and uses a BaseObserver. That observer shows the loading dialog in toStart, hides
 * it in completed and routes the reply to its own view callback. The methods keep no state of
 * their own beyond the attached view, so they can be called in any order, and each call opens and
 * closes the loading dialog for itself.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IScheduleGMBatchContract
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfVM
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class ScheduleGMBatchPresenter(mView: IScheduleGMBatchContract.View) :
    BasePresenter<IScheduleGMBatchContract.View>(), IScheduleGMBatchContract.Presenter {
    init {
        // The view is attached in init, before any of the four requests can be made.
        attachView(mView)
    }

    override fun getScheduleByUserSelf(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        val observable = apiStore.getScheduleByUserSelf(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<List<ScheduleTimeBean?>?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<ScheduleTimeBean?>?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        // Unlike the list presenters, this passes the list body on with its null
                        // entries kept, so [a, null] reaches the view as [a, null].
                        baseView.getScheduleByUserSelfSuccess(data.body)
                    } else if (data.code == "401") {
                        // A failed reply with code "401" asks the view to sign in again; its
                        // message is forced non-null here, so such a reply is expected to carry
                        // one.
                        baseView.showRelogin(data.message!!)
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

    override fun getScheduleUserByGmId(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        // The map carries the query for users tied to a GM id; the result reaches
        // getScheduleUserByGmIdSuccess with null entries kept, and a null body arrives as null.
        val observable = apiStore.getScheduleUserByGmId(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<List<UserBean?>?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<UserBean?>?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getScheduleUserByGmIdSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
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

    override fun getWorkTimeList(map: Map<String, String?>) {
        val apiStore = createNewApiStore()
        // Work times come back as the same ScheduleTimeBean type as the user's own schedule but
        // through a separate callback, so the view can tell the two lists apart.
        val observable = apiStore.getWorkTimeList(map)
        addDisposable(
            observable,
            object : BaseObserver<ComResponse<List<ScheduleTimeBean?>?>?>() {

                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<ScheduleTimeBean?>?>?) {
                    if (null == data) {
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success) {
                        baseView.getWorkTimeListSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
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

    override fun saveScheduleByBatch(list: MutableList<ScheduleUserSelfVM>) {
        val apiStore = createNewApiStore()
        // The whole list goes out in one request, so a failure gives one error for the batch
        // rather than one for each entry; an empty list is sent as it is.
        val observable = apiStore.saveScheduleByBatch(list)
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
                        baseView.saveScheduleByBatchSuccess(data.body)
                    } else if (data.code == "401") {
                        baseView.showRelogin(data.message!!)
                    } else {
                        baseView.showError(0, data.message!!)
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    // Errors from onError pass their own code to showError, unlike the code 0 used
                    // when a reply is null or not successful.
                    baseView.showError(errCode, msg)
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }
            }
        )
    }
}
