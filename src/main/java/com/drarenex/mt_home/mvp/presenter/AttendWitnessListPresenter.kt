/*
 * Requests a list of AttendCheckOrderBean items and forwards the result to its view. The single
 * method sends the caller's map to the API store and registers an observer through addDisposable.
 * That observer toggles a loading dialog around the call and sorts each reply into success,
 * relogin on code "401", or an error with code 0.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendWitnessListContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.network.BaseObserver

class AttendWitnessListPresenter(mView: IAttendWitnessListContract.View) : BasePresenter<IAttendWitnessListContract.View>(),
    IAttendWitnessListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getAttendWitnessList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getAttendWitnessList(map),
            object : BaseObserver<ComResponse<List<AttendCheckOrderBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode,msg)
                }

                override fun onSuccess(data: ComResponse<List<AttendCheckOrderBean>>?) {
                    // A null reply counts as a failure: the view gets code 0 and a fixed message,
                    // and getAttendWitnessListSuccess is not called.
                    if (data==null){
                        baseView.showError(0,"获取数据失败")
                        return
                    }else{
                        if (data.success){
                            baseView.getAttendWitnessListSuccess(data.body)
                        }else{
                            // when matches code as a String: "401" asks the view to relogin, and
                            // every other value, e.g. "403", shows message with code 0. message
                            // must be non-null on this path because of !!.
                            when(data.code){
                                "401"->{
                                    baseView.showRelogin(data.message!!)
                                }
                                else->{
                                    baseView.showError(0,data.message!!)
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
