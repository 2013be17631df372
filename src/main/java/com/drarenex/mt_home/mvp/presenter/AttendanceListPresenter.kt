/*
 * Fetches a list of AttendanceBean records for its view, wrapping one API call in the same
 * loading, success and error handling the other presenters here use. The caller's map is sent
 * unchanged, and the loading dialog shown in toStart is dismissed only in completed.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IAttendanceListContract
import com.drarenex.mt_home.mvp.model.AttendanceBean
import com.drarenex.mt_home.network.BaseObserver

class AttendanceListPresenter(mView: IAttendanceListContract.View) :
    BasePresenter<IAttendanceListContract.View>(), IAttendanceListContract.Presenter {
    init {
        attachView(mView)
    }

    override fun getAttendanceList(map: Map<String, String>) {
        // addDisposable receives both the request and its observer, so the observer's hooks are
        // what drive the view for this call.
        addDisposable(createNewApiStore().getAttendanceList(map),object :BaseObserver<ComResponse<List<AttendanceBean>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            // Errors raised through BaseObserver keep their own errCode, unlike the failures
            // handled in onSuccess, which always pass 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun onSuccess(data: ComResponse<List<AttendanceBean>>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }else{
                    if (data.success){
                        baseView.getAttendanceListSuccess(data.body)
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
