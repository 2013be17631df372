/*
 * Drives the spot check screen with three server calls: fetching check items for a query map,
 * uploading an image as a request body with its map, and saving a list of check records. Each call
 * registers its request with addDisposable together with an observer. The observer brackets the
 * request with the view's loading dialog and sorts the reply into a success callback, a re-login
 * prompt or an error. The calls are independent, and the presenter keeps no state between them.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISpotCheckContract
import com.drarenex.mt_home.mvp.model.SpotCheckDTO
import com.drarenex.mt_home.mvp.model.SpotCheckVM
import com.drarenex.mt_home.network.BaseObserver
import okhttp3.RequestBody

class SpotCheckPresenter(mView: ISpotCheckContract.View)  :
		BasePresenter<ISpotCheckContract.View>(), ISpotCheckContract.Presenter {

	/**
	 * The view is attached at construction, before any request method can run, because every
	 * callback reports through baseView.
	 */
	init {
		attachView(mView)
	}

	override fun getCheckItemList(map: Map<String, String>) {
		addDisposable(createNewApiStore().getSpotCheckItemList(map),object :
				BaseObserver<ComResponse<List<SpotCheckDTO>>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<List<SpotCheckDTO>>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}
				
				if (data.success) {
					baseView.getCheckItemListSuccess(data.body)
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
		} )
	}
	
	override fun uploadImage(map: Map<String, String>, body: RequestBody) {
		addDisposable(createNewApiStore().uploadFile(map,body),object :BaseObserver<ComResponse<String>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<String>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				// Server refusals pass code 0, while onError passes on the errCode it receives.
				// For example, a reply with success false and code "401" prompts re-login, but
				// code "403" becomes showError(0, message).
				if (data.success) {
					baseView.uploadImageSuccess(data.body)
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
	 * The whole list goes in one request. The success callback receives the reply body, not the
	 * saved records.
	 */
	override fun saveRecord(vmList: List<SpotCheckVM>) {
		addDisposable(createNewApiStore().saveSpotCheckRecord(vmList),object :BaseObserver<ComResponse<String>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<String>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.saveRecordSuccess(data.body)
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


}
