/*
 * Loads and saves records for one screen through four API calls: a list of strings from
 * getBallingLuHaoList, a single BallingDTO, a list of BallingDTO by day, and a save that returns a
 * String. Each method builds its own observer and hands it with the request to addDisposable.
 * Nothing here stops two calls from running at once, and each opens and closes the loading dialog
 * by itself. Replies follow one rule everywhere: null or failed replies go to showError with code
 * 0, code "401" goes to showRelogin, and success hands body to the matching view method.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IBallingInfoContract
import com.drarenex.mt_home.mvp.model.BallingDTO
import com.drarenex.mt_home.network.BaseObserver

class BallingInfoPresenter(mView: IBallingInfoContract.View) : BasePresenter<IBallingInfoContract.View>(),
    IBallingInfoContract.Presenter {
    init {
        attachView(mView)
    }

    /**
     * Takes no arguments, unlike the other methods here; the API call alone decides what list
     * comes back. The result is delivered to getLuHaoListSuccess as a List of String.
     */
    override fun getLuHaoList() {
        addDisposable(createNewApiStore().getBallingLuHaoList(),object :BaseObserver<ComResponse<List<String>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun onSuccess(data: ComResponse<List<String>>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }else{
                    if (data.success){
                        baseView.getLuHaoListSuccess(data.body)
                    }else{
                        when(data.code){
                            "401"->{
                                baseView.showRelogin(data.message!!)
                            }
                            else -> {
                                baseView.showError(0,data.message!!)
                            }
                        }
                    }
                }
            }


        })
    }

    /**
     * Fetches one BallingDTO for the caller's map. getInfoByDay below uses a separate endpoint and
     * returns a list instead.
     */
    override fun getInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().getBallingInfo(map),object :BaseObserver<ComResponse<BallingDTO>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun onSuccess(data: ComResponse<BallingDTO>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }else{
                    if (data.success){
                        baseView.getInfoSuccess(data.body)
                    }else{
                        when(data.code){
                            "401"->{
                                baseView.showRelogin(data.message!!)
                            }
                            else -> {
                                baseView.showError(0,data.message!!)
                            }
                        }
                    }
                }
            }


        })
    }

    /**
     * Same handling as getInfo, but body is a List of BallingDTO, so the view gets every entry the
     * endpoint returns in one call.
     */
    override fun getInfoByDay(map: Map<String, String>) {
        addDisposable(createNewApiStore().getBallingInfoByDay(map),object :BaseObserver<ComResponse<List<BallingDTO>>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun onSuccess(data: ComResponse<List<BallingDTO>>?) {
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }else{
                    if (data.success){
                        baseView.getInfoByDaySuccess(data.body)
                    }else{
                        when(data.code){
                            "401"->{
                                baseView.showRelogin(data.message!!)
                            }
                            else -> {
                                baseView.showError(0,data.message!!)
                            }
                        }
                    }
                }
            }


        })
    }

    /**
     * Saves through the API and reports the returned String body to saveInfoSuccess. A failed save
     * takes the same relogin or error path as the reads.
     */
    override fun saveInfo(map: Map<String, String>) {
        addDisposable(createNewApiStore().saveBallingInfo(map),object :BaseObserver<ComResponse<String>>(){
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode,msg)
            }

            override fun onSuccess(data: ComResponse<String>?) {
                // Even for a save, a null reply shows the same fixed message as the reads, with
                // code 0.
                if (data==null){
                    baseView.showError(0,"获取数据失败")
                    return
                }else{
                    if (data.success){
                        baseView.saveInfoSuccess(data.body)
                    }else{
                        // Only the exact String "401" triggers relogin; any other code, for
                        // example "500", shows message with 0. message must be non-null because of
                        // !!.
                        when(data.code){
                            "401"->{
                                baseView.showRelogin(data.message!!)
                            }
                            else -> {
                                baseView.showError(0,data.message!!)
                            }
                        }
                    }
                }
            }


        })
    }
}
