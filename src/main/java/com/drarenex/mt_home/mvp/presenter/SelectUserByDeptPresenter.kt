/*
 * Loads data for picking a user by department: one request lists the departments for a user, and
 * the other lists the users in a department. Each request is sent from a query map through the API
 * store and reported back to the attached view. Both observers share the same loading-dialog
 * bracketing and the same split of ComResponse into success, "401" relogin and error. The two
 * calls are independent here; linking a chosen department to the second request is up to the map
 * the caller passes.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISelectUserByDeptContract
import com.drarenex.mt_home.mvp.model.DeptInfoDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.network.BaseObserver

class SelectUserByDeptPresenter(mView: ISelectUserByDeptContract.View) : BasePresenter<ISelectUserByDeptContract.View>(), ISelectUserByDeptContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * On success the view gets a mutable copy of the DeptInfoDTO list, or null when the body is
     * null.
     */
    override fun getDeptListByUserId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getDeptListByUserId(map), object : BaseObserver<ComResponse<List<DeptInfoDTO>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<DeptInfoDTO>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getDeptListByUserIdSuccess(data.body?.toMutableList())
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
     * Same handling as getDeptListByUserId. The map is forwarded to the API store without changes.
     */
    override fun getUserListByDeptId(map: Map<String, String>) {
        addDisposable(createNewApiStore().getUserListByDeptId(map), object : BaseObserver<ComResponse<List<UserBean>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<List<UserBean>>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                when {
                    data.success -> baseView.getUserListByDeptIdSuccess(data.body?.toMutableList())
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
