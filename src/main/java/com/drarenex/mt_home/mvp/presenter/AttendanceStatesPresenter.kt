/*
 * Requests the list of AttendanceStatesBean values for its view through one API call and reports
 * the outcome back. The observer given to addDisposable shows a loading dialog in toStart and
 * hides it in completed. In onSuccess it chooses between getAttendanceStatesSuccess, showRelogin
 * and showError.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendanceStatesContract
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean
import com.drarenex.mt_home.network.BaseObserver

class AttendanceStatesPresenter(mView: IAttendanceStatesContract.View) : BasePresenter<IAttendanceStatesContract.View>(),
    IAttendanceStatesContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * The map is forwarded to getAttendanceStates as is. This method's name and the API method's
     * name differ, so search for both when tracing this call.
     */
    override fun getAttendanceStatesList(map: Map<String, String>) {
        addDisposable(
            createNewApiStore().getAttendanceStates(
               map
            ), object : BaseObserver<ComResponse<List<AttendanceStatesBean>>>() {
                override fun toStart() {
                    baseView.showLoadDialog()
                }

                override fun completed() {
                    baseView.dismissLoadDialog()
                }

                override fun onError(errCode: Int, msg: String) {
                    baseView.showError(errCode, msg)
                }

                override fun onSuccess(data: ComResponse<List<AttendanceStatesBean>>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }else{
                    // Only a non-null reply with success set reaches the view's success method,
                    // and body is passed to it unchanged.
                    if (data.success){
                        baseView.getAttendanceStatesSuccess(data.body)
                    }else{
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
            })

    }
}
