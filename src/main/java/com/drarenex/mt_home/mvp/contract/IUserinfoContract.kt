/*
 * Combines a photo upload, sent as string parameters plus an OkHttp RequestBody, with a check on
 * whether the photo may be updated. The check's callback takes a non-null Boolean, while the
 * upload result may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import okhttp3.RequestBody

interface IUserinfoContract {
    interface View : BaseView {
        fun uploadImageSuccess(response: String?)
        fun canUpdateUserPhotoSuccess(response: Boolean)
    }

    interface Presenter : IPresenter<View>{
        fun uploadImage(map: Map<String,String>,body:RequestBody)
        fun canUpdateUserPhoto(map: Map<String,String>)
    }

    interface Model : IModel {
    }
}
