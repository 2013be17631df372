/*
 * Loads one technical discussion record and submits three separate checks, named produce, quality
 * and technology, each built from a parameter map. Every method pairs an API store call with an
 * observer passed to addDisposable. The observer shows the loading dialog when the request starts,
 * hides it on completion, and sends the reply to the view's matching success callback, a re-login
 * prompt or an error message. The three check calls differ only in endpoint and success callback,
 * so any change to reply handling must be repeated in each observer.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ITechnicalDiscussCheckContract
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO
import com.drarenex.mt_home.network.BaseObserver

class TechnicalDiscussCheckPresenter(mView: ITechnicalDiscussCheckContract.View) :
		BasePresenter<ITechnicalDiscussCheckContract.View>(), ITechnicalDiscussCheckContract.Presenter {

	/**
	 * Attaching in init means the view is in place before getById or any check can report back.
	 */
	init {
		attachView(mView)
	}
	
	override fun getById(map: Map<String, String>) {
		addDisposable(createNewApiStore().getTechnicalDiscussById(map),object : BaseObserver<ComResponse<TechnicalDiscussDTO>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<TechnicalDiscussDTO>?) {
				// A null reply yields a fixed failure message with code 0. That is the same code
				// used for server refusals, so the view cannot tell the two apart by code alone.
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.getByIdSuccess(data.body)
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
		})
	}

	/**
	 * Nothing here requires getById to run first; the map alone defines what the request sends.
	 */
	override fun produceCheck(map: Map<String, String>)	{
		addDisposable(createNewApiStore().doTechnicalDiscussProduceCheck(map),object : BaseObserver<ComResponse<String>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<String>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.produceCheckSuccess(data.body)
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
		})
	}

	override fun qualityCheck(map: Map<String, String>)	{
		addDisposable(createNewApiStore().doTechnicalDiscussQualityCheck(map),object : BaseObserver<ComResponse<String>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<String>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.qualityCheckSuccess(data.body)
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
		})
	}


	/**
	 * Follows the same flow as the produce and quality checks, but a successful reply goes to
	 * technologyCheckSuccess.
	 */
	override fun technologyCheck(map: Map<String, String>)	{
		addDisposable(createNewApiStore().doTechnicalDiscussTechnologyCheck(map),object : BaseObserver<ComResponse<String>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<String>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.technologyCheckSuccess(data.body)
				} else if (data.code == "401") {
					baseView.showRelogin(data.message!!)
				} else {
					baseView.showError(0, data.message!!)
				}
			}

			// Errors raised by the observer keep their own errCode, unlike server refusals, which
			// in this file use 0.
			override fun onError(errCode: Int, msg: String) {
				baseView.showError(errCode, msg)
			}

			override fun completed() {
				baseView.dismissLoadDialog()
			}
		})
	}


	
	
	
}
