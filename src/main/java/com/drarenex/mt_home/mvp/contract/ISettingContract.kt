/*
 * Declares the settings contract: the presenter fetches version info, and the view receives the
 * resulting update model, which may be null.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.update.UpdateInfoModel

interface ISettingContract {
    interface View: BaseView {
        fun getVersionSuccess(response: UpdateInfoModel?)
    }

    interface Model: IModel

    interface Presenter: IPresenter<View> {
        fun getVersion()
    }
}
