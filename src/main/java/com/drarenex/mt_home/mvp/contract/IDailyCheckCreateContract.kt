/*
 * Declares the contract for creating or editing a DailyCheckMainBean. The View loads an existing
 * record and its type list, uploads or deletes images, removes a director and finally submits the
 * bean. Each of the six Presenter requests has a View callback with a matching name.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean
import com.drarenex.mt_home.mvp.model.DailyCheckTypeBean
import okhttp3.RequestBody
import java.io.IOException

interface IDailyCheckCreateContract {
    interface Model : IModel {

    }

    interface View : BaseView {
        fun getDailyCheckInfoSuccess(response: DailyCheckMainBean?)
        /**
         * The type list arrives as a MutableList, so the View may change it in place.
         */
        fun getDailyCheckTypeListSuccess(response: MutableList<DailyCheckTypeBean>?)
        fun uploadImageSuccess(response: String?)
        fun deleteImageFileSuccess(response: String?)
        fun deleteDirectorSuccess(response: String?)
        @Throws(IOException::class)
        fun createDailyCheckSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getDailyCheckInfo(map: Map<String, String>) //根据ID获取日常处理详细信息
        fun getDailyCheckTypeList(map: Map<String, String>)
        /**
         * The image bytes travel in an okhttp3 RequestBody, and the map carries the other request
         * values.
         */
        fun uploadImage(map: Map<String, String>, body: RequestBody)
        fun deleteImageFile(map: Map<String, String>)//删除图片
        fun deleteDirector(map: Map<String, String>)
        /**
         * createDailyCheck takes the whole DailyCheckMainBean, not a string map, so the View
         * builds the full record before submitting.
         */
        fun createDailyCheck(vm: DailyCheckMainBean)
    }
}
