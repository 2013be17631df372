/*
 * Declares the contract for editing a PointsRewardApplicationDTO. The Presenter loads managers and
 * the record, saves from a string map, and uploads images as an OkHttp RequestBody.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.UserBean
import okhttp3.RequestBody
import java.io.IOException

interface IPointsRewardApplicationEditContract {

    interface Model : IModel {

    }

    interface View : BaseView {
        fun getManagerListSuccess(response: List<UserBean>?)

        fun getByIdSuccess(response: PointsRewardApplicationDTO?)

        /**
         * Marked as throwing IOException, so Java callers of saveSuccess through this interface
         * must handle it as a checked exception.
         */
        @kotlin.jvm.Throws(IOException::class)
        fun saveSuccess(response: String?)

        fun uploadImageSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun getManagerList(map: Map<String, String>)

        fun getById(map: Map<String, String>)

        fun save(map: Map<String, String>)

        fun uploadImage(map: Map<String, String>,body: RequestBody)

    }
}
