/*
 * Backs the spot check statistics screen: it fetches the department list, fetches statistics for a
 * query map, and updates one option through a parameter map. Each method hands its request and an
 * observer to addDisposable. The observer shows the loading dialog in toStart, dismisses it in
 * completed, and maps the reply to the matching view callback, a re-login prompt or an error. The
 * presenter stores no result, so the view must keep whatever it needs.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISpotCheckStatisticsContract
import com.drarenex.mt_home.mvp.model.SpotCheckStatisticsDTO
import com.drarenex.mt_home.network.BaseObserver

class SpotCheckStatisticsPresenter(mView: ISpotCheckStatisticsContract.View)  :
		BasePresenter<ISpotCheckStatisticsContract.View>(), ISpotCheckStatisticsContract.Presenter {

	init {
		attachView(mView)
	}

	override fun getDeptList() {
		addDisposable(createNewApiStore().getSpotCheckDeptList(),object :BaseObserver<ComResponse<List<String>>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<List<String>>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					// The body is copied into a new mutable list before it reaches the view, so
					// edits the view makes leave the reply's list untouched. A null body is passed
					// on as null.
					baseView.getDeptListSuccess(data.body?.toMutableList())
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
	
	override fun getStatistics(map: Map<String, String>) {
		addDisposable(createNewApiStore().getSpotCheckStatistics(map),object : BaseObserver<ComResponse<SpotCheckStatisticsDTO>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<SpotCheckStatisticsDTO>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.getStatisticsSuccess(data.body)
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
	 * Nothing in the presenter refreshes the statistics after an update. getStatistics must be
	 * called again if the view needs current figures.
	 */
	override fun updateOptionById(map: Map<String, String>) {
		addDisposable(createNewApiStore().updateSpotCheckOptionById(map),object :BaseObserver<ComResponse<String>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<String>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}

				if (data.success) {
					baseView.updateOptionByIdSuccess(data.body)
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
