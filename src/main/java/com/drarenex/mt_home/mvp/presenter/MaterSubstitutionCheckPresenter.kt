/*
 * Presenter that turns each request from the attached view into a call on a fresh API store object
 * from createNewApiStore and reports the outcome back through baseView. Every method follows the
 * same path. It builds the request, hands it with a BaseObserver to addDisposable, shows the
 * loading dialog in toStart and hides it in completed. It then routes the reply to a success
 * callback, a re-login prompt or an error. Four methods fetch data: one record by a parameter map
 * and three lists of CheckManager. The other four submit a map and get a String body back.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IMaterSubstitutionCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SubStituMaterBean
import com.drarenex.mt_home.network.BaseObserver

/**
 * Declares no fields of its own, so baseView and the disposable handling come from BasePresenter,
 * and nothing is cached between calls.
 */
class MaterSubstitutionCheckPresenter(mView : IMaterSubstitutionCheckContract.View) : BasePresenter<IMaterSubstitutionCheckContract.View>(), IMaterSubstitutionCheckContract.Presenter{

    /**
     * Attaches the view passed to the constructor at once, so the observers below have a view to
     * report to once any request starts.
     */
    init {
        attachView(mView)
    }

    /**
     * Fetches one substitution record; the map goes straight to getSubStituMaterById as its
     * request parameters.
     */
    override fun getOrderById(map: Map<String, String>) {
        val getSubStituMaterByIdRequest = createNewApiStore().getSubStituMaterById(map)
        // The request is handed to addDisposable together with this observer, and the callbacks
        // below are the only way its result reaches the view.
        addDisposable(getSubStituMaterByIdRequest, object :
            BaseObserver<ComResponse<SubStituMaterBean>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<SubStituMaterBean>?) {
                // A null reply is reported with error code 0 and a fixed message, and the early
                // return keeps the checks below from reading fields of null.
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                // Example: if success is true, body goes to getOrderByIdSuccess. If success is
                // false with code "401", the server message goes to showRelogin. If success is
                // false with code "500", showError gets 0 and that message.
                if(response.success)
                {
                    baseView.getOrderByIdSuccess(response.body)
                }else{
                    // Only the exact code "401" asks the view to log in again; every other
                    // server-side failure code collapses to error code 0 in showError.
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            // Failures raised by BaseObserver arrive here with their own error code, unlike the
            // server-side failures above, which are always shown with 0.
            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            // This is the only place that dismisses the dialog opened in toStart.
            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Loads the manager list with no parameters and handles the reply as getOrderById does,
     * passing body to getManagerListSuccess.
     */
    override fun getManagerList() {
        val getSubStituMaterManagerList = createNewApiStore().getSubStituMaterManagerList()
        addDisposable(getSubStituMaterManagerList,object :
            BaseObserver<ComResponse<MutableList<CheckManager>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<MutableList<CheckManager>>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.getManagerListSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Same flow for the president list, which uses the same CheckManager element type as the
     * manager list, so the view gets one item type for both.
     */
    override fun getPresidentList() {
        val getSubStituMaterPresidentList = createNewApiStore().getSubStituMaterPresidentList()
        addDisposable(getSubStituMaterPresidentList,object :
            BaseObserver<ComResponse<MutableList<CheckManager>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<MutableList<CheckManager>>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.getPresidentListSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Same flow for getNoteManList, again a list of CheckManager, delivered to
     * getNoteManListSuccess.
     */
    override fun getNoteManList() {
        val getSubStituMaterNoteManList = createNewApiStore().getSubStituMaterNoteManList()
        addDisposable(getSubStituMaterNoteManList,object :
            BaseObserver<ComResponse<MutableList<CheckManager>>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<MutableList<CheckManager>>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.getNoteManListSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * First of four submit calls. Each sends its map and expects a String body, which is passed to
     * the matching success callback without being parsed here.
     */
    override fun doSectionCheck(map: Map<String, String>) {
        val doSubStituMaterSectionCheck = createNewApiStore().doSubStituMaterSectionCheck(map)
        addDisposable(doSubStituMaterSectionCheck,object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<String>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.doSectionCheckSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Manager-level check submission; it differs from doSectionCheck only in the API method and in
     * the success callback, doManagerCheckSuccess.
     */
    override fun doManagerCheck(map: Map<String, String>) {
        val doSubStituMaterManagerCheck = createNewApiStore().doSubStituMaterManagerCheck(map)
        addDisposable(doSubStituMaterManagerCheck,object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<String>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.doManagerCheckSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * President-level check submission, handled like the other two check calls and delivered to
     * doPresidentCheckSuccess.
     */
    override fun doPresidentCheck(map: Map<String, String>) {
        val doSubStituMaterPresidentCheck = createNewApiStore().doSubStituMaterPresidentCheck(map)
        addDisposable(doSubStituMaterPresidentCheck,object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<String>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.doPresidentCheckSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    /**
     * Sends a notice built from map; on failure the server message goes to showRelogin or
     * showError exactly as in the check calls.
     */
    override fun sendNotice(map: Map<String, String>) {
        val sendNotice = createNewApiStore().sendNotice(map)
        addDisposable(sendNotice,object : BaseObserver<ComResponse<String>>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(response: ComResponse<String>?) {
                if(response == null)
                {
                    baseView.showError(0,"获取数据失败")
                    return
                }
                if(response.success)
                {
                    baseView.sendNoticeSuccess(response.body)
                }else{
                    if(response.code == "401") {
                        baseView.showRelogin(response.message!!)
                    }else{
                        baseView.showError(0,response.message!!)
                    }
                }
            }

            override fun onError(errCode : Int,msg : String) {
                baseView.showError(errCode,msg)
            }

            // Every observer in this presenter pairs showLoadDialog in toStart with
            // dismissLoadDialog in completed.
            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

}
