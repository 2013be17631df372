/*
 * Backs an equipment check item screen with five independent requests: the workshop dictionary
 * list, devices, check items, check records, and submission of a chosen item. Each method passes
 * its parameters to one API store call and reports through its own view callback. Every observer
 * has the same shape: the loading dialog opens in toStart and closes in completed, and a
 * successful response returns early after its callback. A failed response goes to showRelogin when
 * the code is "401" and to showError with code 0 otherwise.
 */
package com.drarenex.mt_home.mvp.presenter

import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.contract.IEquipCheckItemListContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.EquipCheckDeviceDTO
import com.drarenex.mt_home.mvp.model.EquipCheckItemsDTO
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.network.BaseObserver

class EquipCheckItemListPresenter(mView: IEquipCheckItemListContract.View) : BasePresenter<IEquipCheckItemListContract.View>(), IEquipCheckItemListContract.Presenter {

    init {
        attachView(mView)
    }

    /**
     * No query map is sent, so the result depends on nothing supplied by the screen, unlike the
     * other four requests.
     */
    override fun getWorkShopList() {
        addDisposable(createNewApiStore().getEquipCheckWorkShopList(), object : BaseObserver<ComResponse<List<DataDictionaryDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<DataDictionaryDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // Null dictionary entries are removed before the view sees them. A null body
                    // arrives as null.
                    baseView.getWorkShopListSuccess(data.body?.filterNotNull())
                    // Returning here keeps a successful response out of the failure branch below,
                    // which has no else around it.
                    return
                }

                // Comparing with the literal first means a null code is treated as a generic
                // failure rather than a re-login.
                if ("401" == data.code) {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
     * The map is forwarded as is, so what the device list covers depends entirely on the keys the
     * caller supplies.
     */
    override fun getDeviceList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEquipCheckDeviceList(map), object : BaseObserver<ComResponse<List<EquipCheckDeviceDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<EquipCheckDeviceDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getDeviceListSuccess(data.body?.filterNotNull())
                    return
                }

                if ("401" == data.code) {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    override fun getItemsList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEquipCheckItemsList(map), object : BaseObserver<ComResponse<List<EquipCheckItemsDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<EquipCheckItemsDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    // Each list callback gets its elements without nulls, e.g. [x, null] becomes
                    // [x], or gets null when the body itself is null.
                    baseView.getItemsListSuccess(data.body?.filterNotNull())
                    return
                }

                if ("401" == data.code) {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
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
     * Reads from the same record endpoint as EquipCheckRecordListPresenter, but the result is
     * delivered to getChooseListSuccess.
     */
    override fun getChooseList(map: Map<String, String>) {
        addDisposable(createNewApiStore().getEquipCheckRecordList(map), object : BaseObserver<ComResponse<List<EquipCheckRecordDTO?>?>?>() {
            override fun onSuccess(data: ComResponse<List<EquipCheckRecordDTO?>?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.getChooseListSuccess(data.body?.filterNotNull())
                    return
                }

                if ("401" == data.code) {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }

    override fun chooseItem(map: Map<String, String>) {
        // Unlike the four list loads, this request expects only a String body back, which goes
        // unchanged to chooseItemSuccess, null included.
        addDisposable(createNewApiStore().chooseEquipCheckItem(map), object : BaseObserver<ComResponse<String?>?>() {
            override fun toStart() {
                baseView.showLoadDialog()
            }

            override fun onSuccess(data: ComResponse<String?>?) {
                if (data == null) {
                    baseView.showError(0, "获取数据失败")
                    return
                }
                if (data.success) {
                    baseView.chooseItemSuccess(data.body)
                    return
                }

                if ("401" == data.code) {
                    baseView.showRelogin(data.message!!)
                } else {
                    baseView.showError(0, data.message!!)
                }
            }

            // Failures reported by BaseObserver arrive here with their own code, while server-side
            // rejections above always use 0.
            override fun onError(errCode: Int, msg: String) {
                baseView.showError(errCode, msg)
            }

            // Dismissal is left to completed, so neither the success path nor the server-side
            // failure path closes the dialog itself.
            override fun completed() {
                baseView.dismissLoadDialog()
            }

        })
    }
}
