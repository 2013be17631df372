/*
 * Declares the contract for listing and deleting PointsRewardApplicationDTO records. Both requests
 * take a string map; the list comes back as a nullable List and deletion as a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO

interface IPointsRewardApplicationListContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun getListSuccess(response: List<PointsRewardApplicationDTO>?)

        fun deleteSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun getList(map: Map<String, String>)

        fun delete(map: Map<String, String>)

    }
}
