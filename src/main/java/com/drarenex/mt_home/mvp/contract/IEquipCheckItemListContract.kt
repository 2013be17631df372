/*
 * Ties a selection view to a presenter with four map-driven fetch or choose calls and one workshop
 * fetch that takes no parameters. Each of the five view callbacks takes a nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.EquipCheckDeviceDTO
import com.drarenex.mt_home.mvp.model.EquipCheckItemsDTO
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO

interface IEquipCheckItemListContract {
    interface View : BaseView {
        fun chooseItemSuccess(response: String?)
        fun getDeviceListSuccess(response: List<EquipCheckDeviceDTO>?)
        fun getItemsListSuccess(response: List<EquipCheckItemsDTO>?)
        fun getChooseListSuccess(response: List<EquipCheckRecordDTO>?)
        fun getWorkShopListSuccess(response: List<DataDictionaryDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View> {
        fun chooseItem(map: Map<String,String>)
        fun getDeviceList(map: Map<String,String>)
        fun getItemsList(map: Map<String,String>)
        fun getChooseList(map: Map<String,String>)
        /**
         * Unlike its siblings, this call takes no map, so a caller cannot filter the workshop list
         * through this interface. The view receives the result as DataDictionaryDTO entries.
         */
        fun getWorkShopList()
    }
}
