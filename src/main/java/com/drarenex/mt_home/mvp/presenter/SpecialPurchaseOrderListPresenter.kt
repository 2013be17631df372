/*
 * Loads the special purchase order list: getOrderList sends the query map through the API store,
 * and its observer shows the loading dialog when it starts, hides it when it completes, and routes
 * the reply to the list callback, a re-login prompt or an error.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.ISpecialPurchaseOrderListContract
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain
import com.drarenex.mt_home.network.BaseObserver

class SpecialPurchaseOrderListPresenter(mView: ISpecialPurchaseOrderListContract.View)  :
		BasePresenter<ISpecialPurchaseOrderListContract.View>(), ISpecialPurchaseOrderListContract.Presenter {

	init {
		attachView(mView)
	}

	override fun getOrderList(map: Map<String, String>) {
		addDisposable(createNewApiStore().getSpecialPurchaseOrderList(map),object :
				BaseObserver<ComResponse<List<SpecialPurchaseMain>>>(){
			override fun toStart() {
				baseView.showLoadDialog()
			}

			override fun onSuccess(data: ComResponse<List<SpecialPurchaseMain>>?) {
				if (data == null) {
					baseView.showError(0, "获取数据失败")
					return
				}
				
				// A reply that is not a success, and whose code is the exact string "401", prompts
				// re-login. Any other code, such as "500", becomes showError(0, message).
				if (data.success) {
					baseView.getOrderListSuccess(data.body)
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
}
