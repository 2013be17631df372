/*
 * Drives a change-point application screen. Each public method sends one request, built from the
 * caller's string map, through createNewApiStore() and passes the result to the attached view.
 * Every request takes the same path: toStart shows a loading dialog, onSuccess unwraps the
 * ComResponse envelope, onError forwards the transport error, and completed dismisses the dialog.
 * A successful envelope goes to the matching view callback. A failed one goes to showRelogin when
 * its code is "401" and to showError with code 0 otherwise. The presenter keeps no state beyond
 * the view held by BasePresenter.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IChangePointApplyContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.network.BaseObserver

class ChangePointApplyPresenter(mView: IChangePointApplyContract.View)
: BasePresenter<IChangePointApplyContract.View>(), IChangePointApplyContract.Presenter {

    /**
     * The callbacks below reach the screen only through baseView, so the view given to the
     * constructor is attached here, before any request method can be called.
     */
    init {
        attachView(mView)
    }


    /**
     * Loads a single change point, passing the caller's map to getChangePointById unchanged as the
     * query.
     */
    override fun getById(map: Map<String, String>) {
        // The request and its observer are both handed to addDisposable from BasePresenter, so
        // subscribing is left to the base class.
        addDisposable(
            createNewApiStore().getChangePointById(map),
            object : BaseObserver<ComResponse<ChangePointDTO>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<ChangePointDTO>?) {
                    // A null envelope gets the same fixed message and code 0 as a server-side
                    // failure, so the view cannot tell the two apart by code.
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getByIdSuccess(data.body)
                    }else{
                        // The code is compared as a string. A failed envelope with code "401" asks
                        // the user to log in again, while one with, say, "500" falls through to
                        // showError(0, message).
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                // Transport failures keep their own errCode, unlike the envelope failures above,
                // which report 0 in every case.
                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                // Closes the dialog opened in toStart.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }

            }
        )
    }

    /**
     * Fetches a list of plain strings from getChangePointGroupList and hands them to
     * getGroupListSuccess.
     */
    override fun getGroupList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getChangePointGroupList(map),
            object : BaseObserver<ComResponse<List<String>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<String>>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getGroupListSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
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

    /**
     * Uses the same getDataDictionaryList endpoint as getContentList. The two differ only in the
     * map the caller passes and in which view callback gets the result, so the map alone decides
     * which dictionary comes back.
     */
    override fun getTypeList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getDataDictionaryList(map),
            object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getTypeListSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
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

    /**
     * Makes the same request as getTypeList but delivers the result to getContentListSuccess,
     * which lets the view keep type and content lists apart even though both arrive as
     * DataDictionaryDTO lists.
     */
    override fun getContentList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getDataDictionaryList(map),
            object : BaseObserver<ComResponse<List<DataDictionaryDTO>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<List<DataDictionaryDTO>>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.getContentListSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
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

    /**
     * Submits the application fields in the map, and the String body of a successful reply is
     * handed to saveInfoSuccess as is.
     */
    override fun saveInfo(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().saveChangePoint(map),
            object : BaseObserver<ComResponse<String>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun onSuccess(data: ComResponse<String>?) {
                    if (data == null){
                        baseView.showError(0, "获取数据失败")
                        return
                    }
                    if (data.success){
                        baseView.saveInfoSuccess(data.body)
                    }else{
                        if (data.code == "401"){
                            baseView.showRelogin(data.message!!)
                        }else{
                            baseView.showError(0, data.message!!)
                        }
                    }
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                // Dismisses the dialog for the save request, just as the load requests do.
                override fun completed() {
                    baseView.dismissLoadDialog()
                }

            }
        )
    }
}
