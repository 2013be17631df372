/*
 * Loads one resignation record for an info screen. getById sends the given map to
 * getResignationById, and a BaseObserver shows the loading dialog in toStart, closes it in
 * completed, and routes the ComResponse to the view.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IResignationInfoContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.network.BaseObserver

class ResignationInfoPresenter(mView: IResignationInfoContract.View) : BasePresenter<IResignationInfoContract.View>(), IResignationInfoContract.Presenter {

    /**
     * attachView runs during construction, so baseView is the given view before getById can be
     * called.
     */
    init {
        this.attachView(mView)
    }

    override fun getById(map: Map<String, String>) {
        this.addDisposable(this.createNewApiStore().getResignationById(map), object : BaseObserver<ComResponse<ResignationDTO>>() {
            override fun toStart() {
                this@ResignationInfoPresenter.baseView.showLoadDialog()
            }

            // A successful reply passes its ResignationDTO body to getByIdSuccess. Code "401"
            // calls showRelogin, while a null reply or any other failure calls showError with code
            // 0.
            override fun onSuccess(data: ComResponse<ResignationDTO>?) {
                if (data == null) {
                    this@ResignationInfoPresenter.baseView.showError(0, "获取数据失败")
                } else {
                    if (data.success) {
                        this@ResignationInfoPresenter.baseView.getByIdSuccess(data.body)
                    } else {
                        if (data.code.equals("401")) {
                            this@ResignationInfoPresenter.baseView.showRelogin(data.message!!)
                        } else {
                            this@ResignationInfoPresenter.baseView.showError(0, data.message!!)
                        }
                    }
                }
            }

            // Here the errCode from BaseObserver is kept, not replaced with 0.
            override fun onError(errCode: Int, msg: String) {
                this@ResignationInfoPresenter.baseView.showError(errCode, msg)
            }

            override fun completed() {
                this@ResignationInfoPresenter.baseView.dismissLoadDialog()
            }
        })
    }

}
