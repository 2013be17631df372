/*
 * Connects a list view to a presenter with one map-taking fetch. The view receives the records as
 * a nullable list, so null must be handled.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO

interface IEquipCheckRecordListContract {
    interface View : BaseView {
        fun getListSuccess(response: List<EquipCheckRecordDTO>?)
    }

    interface Model : IModel

    interface Presenter : IPresenter<View> {
        fun getList(map: Map<String,String>)
    }
}
