/*
 * Supports filing a vacation. It loads vacation types, uploads an image as an OkHttp RequestBody,
 * fetches used days and a list of users, and submits through submitVacation. Each Presenter
 * request has a matching View callback of the same name plus Success, and all of those callbacks
 * take nullable results.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.VacationUsedDays
import java.io.IOException
import okhttp3.RequestBody

interface IVacationUserContract {
    interface View : BaseView {
        fun getVacationTypeSuccess(response: List<DataDictionaryDTO>?)

        fun uploadImageSuccess(response: String?)

        @Throws(IOException::class)
        fun submitVacationSuccess(response: String?)

        fun getVacationUsedDaysSuccess(response: VacationUsedDays?)

        fun getGMUserInfoSuccess(response: List<UserBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getVacationType(map: Map<String, String>)

        fun uploadImage(map: Map<String, String>, body: RequestBody)

        fun submitVacation(map: Map<String, String>)

        fun getVacationUsedDays(map: Map<String, String>)

        fun getGMUserInfo(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
